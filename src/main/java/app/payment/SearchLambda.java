package app.payment;

/** The searching screen's semantics: 0 makes the column a polite live region, 1 marks the title a heading. */
public final class SearchLambda implements i3.c_2 {
    public final int kind;

    public SearchLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object i(Object receiver) {
        y0.j_2 semantics = (y0.j_2) receiver;
        if (this.kind == 0) {
            y0.s_2.f(semantics, 0);
        } else {
            y0.s_2.d(semantics);
        }
        return V2.A_2.a;
    }
}
