/*
 * Pairs a label with a transform and two state holders that start at "wait" and the empty string.
 * The transform is cast to b3.i_2, so any other type fails at construction.
 */
package app.screens;

public final class LabelState {
    public final String label;
    public final b3.i_2 source;
    public final G.l0_2 waitText;
    public final G.l0_2 emptyText;

    public LabelState(String label, i3.c_2 transform) {
        j3.j_2.e(label, "label");
        this.label = label;
        this.source = (b3.i_2) transform;
        this.waitText = G.d_2.L("wait", G.X_2.i);
        this.emptyText = G.d_2.L("", G.X_2.i);
    }
}
