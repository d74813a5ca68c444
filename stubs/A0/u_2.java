package A0;

/**
 * ParagraphStyle as the merge in A0/v_2 reads it: a..i = textAlign, textDirection, lineHeight,
 * textIndent, platformStyle, lineHeightStyle, lineBreak, hyphens, textMotion.
 */
public final class u_2 {
    public final int a;
    public final int b;
    public final long c;
    public final L0.o_2 d;
    public final w_2 e;
    public final L0.g_2 f;
    public final int g;
    public final int h;
    public final L0.p_2 i;

    public u_2(int a, int b, long c, L0.o_2 d, w_2 e, L0.g_2 f, int g, int h, L0.p_2 i) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }
}
