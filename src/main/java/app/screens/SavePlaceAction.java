package app.screens;

/** "Save place" on a search result (kind 2): opens the save dialog by putting the place into its state. */
public final class SavePlaceAction implements i3.a_2 {
    public final kotlinx.serialization.json.JsonObject place;
    public final G.d0_2 placeToSave;
    public final int kind;

    public SavePlaceAction(kotlinx.serialization.json.JsonObject place, G.d0_2 placeToSave, int kind) {
        this.place = place;
        this.placeToSave = placeToSave;
        this.kind = kind;
    }

    @Override
    public Object a() {
        this.placeToSave.setValue(this.place);
        return V2.A_2.a;
    }
}
