/*
 * Recomposition lambda for RouteCard: h() casts its first argument to the composer, unboxes the
 * second without using it, and redraws the card with the captured source, payload and click
 * handler. Every caseIndex, the default included, makes the same call with G.d_2.Y(changed | 1),
 * so the value of caseIndex does not change what is drawn.
 */
package app.screens;

public final class RouteCardRecomposer implements i3.e_2 {

    public final int caseIndex;
    public final RouteSource source;
    public final kotlinx.serialization.json.JsonObject payload;
    public final i3.a_2 onClick;
    /**
     * The change flags captured at composition; bit 0 is forced on with | 1 before they are passed
     * to G.d_2.Y.
     */
    public final int changed;

    public RouteCardRecomposer(RouteSource source, kotlinx.serialization.json.JsonObject payload, i3.a_2 onClick, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.source = source;
        this.payload = payload;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object h(Object $changed, Object $force) {
        int clearImg = this.caseIndex;
        G.p_2 $composer = (G.p_2) $changed;
        ((Integer) $force).intValue();
        switch (clearImg) {
            case 0: {
                int i = G.d_2.Y(changed | 1);
                RouteComposables.RouteCard(this.source, this.payload, this.onClick, $composer, i);
                return V2.A_2.a;
            }
            case 1: {
                int i = G.d_2.Y(changed | 1);
                RouteComposables.RouteCard(this.source, this.payload, this.onClick, $composer, i);
                return V2.A_2.a;
            }
            case 2: {
                int i = G.d_2.Y(changed | 1);
                RouteComposables.RouteCard(this.source, this.payload, this.onClick, $composer, i);
                return V2.A_2.a;
            }
            default: {
                int i = G.d_2.Y(changed | 1);
                RouteComposables.RouteCard(this.source, this.payload, this.onClick, $composer, i);
                return V2.A_2.a;
            }
        }
    }
}
