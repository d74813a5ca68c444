package app.screens;

import app.map.EdgeToEdgeDialog;

/** Leaving the composition closes the dialog that the effect showed and drops its content. */
public final class DialogDisposable implements G.I_2 {
    public final Object target;
    public final int kind;

    public DialogDisposable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        EdgeToEdgeDialog dialog = (EdgeToEdgeDialog) target;
        dialog.dismiss();
        dialog.composeView.disposeComposition();
    }
}
