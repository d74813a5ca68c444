package app.screens;

/**
 * Sets two semantics values on its receiver: y0.s_2.g gets 1 for kind 0 and 3 for any other kind,
 * and y0.s_2.h gets the stored flag.
 */
public final class SemanticsAction implements i3.c_2 {
    public final int kind;
    public final boolean flag;

    public SemanticsAction(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object i(Object receiver) {
        int kind = this.kind;
        y0.j_2 semantics = (y0.j_2) receiver;
        switch (kind) {

            case 0:
                // Fails straight away if the receiver is null.
                j3.j_2.e(semantics, "$this$semantics");
                y0.s_2.g(semantics, 1);
                y0.s_2.h(semantics, this.flag);
                return V2.A_2.a;
            default:
                j3.j_2.e(semantics, "$this$semantics");
                y0.s_2.g(semantics, 3);
                y0.s_2.h(semantics, this.flag);
                return V2.A_2.a;
        }
    }
}
