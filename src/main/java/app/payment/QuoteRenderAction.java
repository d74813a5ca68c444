/*
 * Zero-argument action that applies the stored quote JSON to the stored CityStore through
 * RiderScreens.applyPlace and returns Unit. The kind 0 branch and the default branch make the
 * identical call, so kind has no effect on the result.
 */
package app.payment;

public final class QuoteRenderAction implements i3.a_2 {
    public final int kind;
    public final kotlinx.serialization.json.JsonObject quote;
    public final CityStore viewModel;

    public QuoteRenderAction(kotlinx.serialization.json.JsonObject fieldMap, CityStore cityStore, int i) {
        this.kind = i;
        this.quote = fieldMap;
        this.viewModel = cityStore;
    }

    @Override
    public final Object a() {
        int i = this.kind;
        kotlinx.serialization.json.JsonObject fieldMap = this.quote;
        CityStore cityStore = this.viewModel;
        switch (i) {
            case 0:
                RiderScreens.applyPlace(cityStore, fieldMap);
                return V2.A_2.a;
            default:
                RiderScreens.applyPlace(cityStore, fieldMap);
                return V2.A_2.a;
        }
    }
}
