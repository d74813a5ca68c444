/*
 * Two-argument content lambda that draws one ghost-style button, chosen by kind. Kind 0 shows a
 * localized city-change label built from the city object's nested name, with a HomeStateSetter
 * over the CityStore in viewModel as its action. Any other kind shows the localized save-place
 * label with "favorite", with a SavePlaceAction over the city JSON as its action. In both branches
 * the action sits in rememberedValue and is rebuilt only when composer.i reports a change or the
 * held value equals G.l_2.a, so repeated runs reuse one instance.
 */
package app.payment;

import app.support.RiderSupport;
import app.json.ApiResponses;
import app.map.ButtonStyle;
import app.map.ComposeWidgets;
import app.screens.SavePlaceAction;

public final class CityChangeLambda implements i3.e_2 {
    public final int kind;
    public final kotlinx.serialization.json.JsonObject city;
    public final Object viewModel;

    public CityChangeLambda(kotlinx.serialization.json.JsonObject fieldMap, Object obj, int i) {
        this.kind = i;
        this.city = fieldMap;
        this.viewModel = obj;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                G.p_2 composer = (G.p_2) obj;
                // When the low two bits of the int argument equal 2 and composer.C() is true, only
                // composer.Q() runs and nothing is drawn. For example, 6 & 3 = 2 may skip, while 7
                // & 3 = 3 always draws.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.Q();
                } else {
                    // If the name lookup returns null, an empty string is used instead, so the
                    // "city" placeholder always receives a value.
                    String string = ApiResponses.getString(ApiResponses.getMap(this.city, "city"), "name");
                    String localizedString = RiderSupport.getLocalizedString("rider.city.change", new kotlin.Pair("city", string == null ? "" : string));
                    composer.V(-708807709);
                    // viewModel is declared as Object: this branch needs a CityStore, while the
                    // other casts it to G.d0_2. The constructor argument must match kind, or the
                    // cast throws ClassCastException.
                    CityStore cityStore = (CityStore) this.viewModel;
                    boolean changed = composer.i(cityStore);
                    Object rememberedValue = composer.L();
                    if (changed || rememberedValue == G.l_2.a) {
                        rememberedValue = new HomeStateSetter(cityStore, 10);
                        composer.f0(rememberedValue);
                    }
                    composer.q(false);
                    ComposeWidgets.Button(localizedString, (i3.a_2) rememberedValue, null, ButtonStyle.GHOST, null, false, false, true, composer, 12585984, 116);
                }
                return V2.A_2.a;
            default:
                G.p_2 composer2 = (G.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.C()) {
                    composer2.Q();
                } else {
                    String localizedString2 = RiderSupport.getLocalizedString("rider.places.save");
                    composer2.V(2107554906);
                    kotlinx.serialization.json.JsonObject fieldMap3 = this.city;
                    // Only the city JSON is passed to the change check, so a different viewModel
                    // alone does not rebuild the SavePlaceAction.
                    boolean changed2 = composer2.i(fieldMap3);
                    Object rememberedValue2 = composer2.L();
                    if (changed2 || rememberedValue2 == G.l_2.a) {
                        rememberedValue2 = new SavePlaceAction(fieldMap3, (G.d0_2) this.viewModel, 2);
                        composer2.f0(rememberedValue2);
                    }
                    composer2.q(false);
                    ComposeWidgets.Button(localizedString2, (i3.a_2) rememberedValue2, null, ButtonStyle.GHOST, "favorite", false, false, false, composer2, 27648, 228);
                }
                return V2.A_2.a;
        }
    }
}
