/*
 * Click action that copies one string field of trip into the selected state and then calls load on
 * the LoadStatus. Mode 0 copies contact_id. Modes 1 and 2, and any other value, all copy
 * payment_method_id, so they behave alike.
 */
package app.screens;

import app.json.ApiResponses;

public final class SelectAction implements i3.a_2 {
    public final int mode;
    public final kotlinx.serialization.json.JsonObject trip;
    public final app.map.LoadStatus callback;
    public final G.d0_2 selected;

    /**
     * The last argument is the mode.
     */
    public SelectAction(kotlinx.serialization.json.JsonObject trip, app.map.LoadStatus callback, G.d0_2 selectedState, int i) {
        this.mode = i;
        this.trip = trip;
        this.callback = callback;
        this.selected = selectedState;
    }

    @Override
    public final Object a() {
        kotlin.Unit unit = V2.A_2.a;
        app.map.LoadStatus callback = this.callback;
        G.d0_2 selected = this.selected;
        kotlinx.serialization.json.JsonObject trip = this.trip;
        switch (this.mode) {
            case 0:
                String str = ApiResponses.getString(trip, "contact_id");
                Object sharedState = SafetyComponents.reportCategories;
                // The selection is written before load() is called, so the load starts only after
                // the new value is stored.
                selected.setValue(str);
                callback.load();
                return unit;
            case 1:
                selected.setValue(ApiResponses.getString(trip, "payment_method_id"));
                callback.load();
                return unit;
            case 2:
                selected.setValue(ApiResponses.getString(trip, "payment_method_id"));
                callback.load();
                return unit;
            default:
                selected.setValue(ApiResponses.getString(trip, "payment_method_id"));
                callback.load();
                return unit;
        }
    }
}
