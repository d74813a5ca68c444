package app.screens;

/**
 * Re-invokes MessageBubble with the captured text, caption, flags and click handler.
 */
public final class MessageBubbleRecomposer implements i3.e_2 {

    public final String text;
    public final String caption;
    public final boolean highlighted;
    public final boolean enabled;
    public final i3.a_2 onClick;
    public final int changed;
    public final int defaults;

    public MessageBubbleRecomposer(String text, String caption, boolean highlighted, boolean enabled, i3.a_2 onClick, int changed, int defaults) {
        this.text = text;
        this.caption = caption;
        this.highlighted = highlighted;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object h(Object $changed, Object $force) {
        G.p_2 $composer = (G.p_2) $changed;
        ((Integer) $force).intValue();
        // Only changed gets its low bit set; defaults is passed as given.
        int clearImg = G.d_2.Y(changed | 1);
        ChatScreenKt.ActionChip(this.text, this.caption, this.highlighted, this.enabled, this.onClick, $composer, clearImg, this.defaults);
        return V2.A_2.a;
    }
}
