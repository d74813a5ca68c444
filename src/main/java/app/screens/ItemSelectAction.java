package app.screens;

/** Opens a list row: writes its id into the screen's selection (0 a support case's case_id, 1 a trip's trip_id for its receipt). */
public final class ItemSelectAction implements i3.a_2 {
    private final kotlinx.serialization.json.JsonObject item;
    private final G.d0_2 selected;
    private final int kind;

    public ItemSelectAction(kotlinx.serialization.json.JsonObject item, G.d0_2 selected, int kind) {
        this.item = item;
        this.selected = selected;
        this.kind = kind;
    }

    @Override
    public Object a() {
        selected.setValue(app.json.ApiResponses.getString(item, kind == 0 ? "case_id" : "trip_id"));
        return V2.A_2.a;
    }
}
