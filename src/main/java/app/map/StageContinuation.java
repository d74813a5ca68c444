/*
 * Suspension state for ImageLoader.invoke: a label, a stage, two saved values and the last result.
 */
package app.map;

import app.screens.ImageLoader;

public final class StageContinuation extends b3.c_2 {
    public int label;
    public final ImageLoader owner;
    public ImageLoader stage;
    public G.r0_2 source;
    public G.r0_2 target;
    public java.lang.Object result;
    public StageContinuation(ImageLoader owner, Z2.d_2 continuation2) {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object l(java.lang.Object object) {
        this.result = object;
        // The top bit is set while the lower label bits are kept, and then invoke is re-entered
        // with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
