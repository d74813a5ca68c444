package app.screens;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import app.session.AppSession;

/**
 * 0 opens the privacy document, 1 the same document from the account deletion screen (how data is
 * deleted), 3 dials a number, 6 copies the text (a payment QR code) to the clipboard.
 */
public final class ContextAction implements i3.a_2 {
    private final Context context;
    private final int kind;
    private final String number;

    public ContextAction(Context context, int kind) {
        this(kind, context, null);
    }

    public ContextAction(int kind, Context context, String number) {
        this.context = context;
        this.kind = kind;
        this.number = number;
    }

    @Override
    public Object a() {
        if (kind == 6) {
            app.map.ClipboardHelper.copy(context, number);
            return kotlin.Unit.INSTANCE;
        }
        if (kind == 3) {
            SafetyComponents.dialNumber(context, number);
            return kotlin.Unit.INSTANCE;
        }
        AppSession session = AppSession.instance;
        if (session == null) {
            throw new IllegalStateException("Core.init was not called");
        }
        String url = session.config.resolve("v1/legal/documents/PRIVACY?lang=" + ((i18n.Language) i18n.FormatUtils.language.getValue()).code);
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception ignored) {
        }
        return kotlin.Unit.INSTANCE;
    }
}
