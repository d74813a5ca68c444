package app.screens;

/**
 * Re-invokes ActionChip with the captured icon, label, flags and click handler.
 */
public final class ActionChipLambda implements i3.e_2 {

    public final String icon;
    public final String label;
    public final boolean enabled;
    public final boolean primary;
    public final i3.a_2 onClick;
    public final int changed;
    public final int defaults;

    public ActionChipLambda(String icon, String label, boolean enabled, boolean primary, i3.a_2 onClick, int changed, int defaults) {
        this.icon = icon;
        this.label = label;
        this.enabled = enabled;
        this.primary = primary;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object h(Object $changed, Object $force) {
        G.p_2 $composer = (G.p_2) $changed;
        ((Integer) $force).intValue();
        // Only changed gets its low bit set; defaults is passed as given.
        int updatedChanged = G.d_2.Y(changed | 1);
        ChatScreenKt.ActionChip(this.icon, this.label, this.enabled, this.primary, this.onClick, $composer, updatedChanged, this.defaults);
        return V2.A_2.a;
    }
}
