package l;

import androidx.compose.ui.graphics.drawscope.DrawContext;

/** R8 outline class: the composer and draw-transform outlines, and a string-template outline. */
public final class F_2 {
    private F_2() {}

    /** Closes the previous group, opens the replace group key and returns its remembered slot. */
    public static Object c(int key, G.p_2 composer, boolean node) {
        composer.q(node);
        composer.V(key);
        return composer.L();
    }

    /** The end of DrawScope.withTransform: restores the canvas and the saved size. */
    public static void g(DrawContext context, long size) {
        context.getCanvas().restore();
        DrawContexts.setSize(context, size);
    }

    public static String e(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }
}
