package app.screens;

import app.helpers.AppHelpers;
import app.session.AppSession;
import kotlinx.serialization.json.JsonObject;

/** A row of the signup country picker: picks that country and closes the picker. */
public final class CitySelectAction implements i3.a_2 {
    private final ActionState state;
    private final AppSession session;
    private final JsonObject country;
    private final G.d0_2 open;

    public CitySelectAction(ActionState state, AppSession session, JsonObject country, G.d0_2 open) {
        this.state = state;
        this.session = session;
        this.country = country;
        this.open = open;
    }

    @Override
    public Object a() {
        AppHelpers.selectCountry(state, session, country);
        open.setValue(false);
        return V2.A_2.a;
    }
}
