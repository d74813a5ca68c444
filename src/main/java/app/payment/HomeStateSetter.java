/*
 * Runs one fixed UI state change on a CityStore when invoked, chosen by the mode given at
 * construction, and returns Unit. Most modes only write a screen name; mode 2 also clears the
 * target before going home, and mode 10 clears current instead of changing the screen.
 */
package app.payment;

import kotlin.Unit;

public final class HomeStateSetter implements i3.a_2 {
    public final int $actionMode;
    public final CityStore $state;

    public HomeStateSetter(CityStore locationStore, int actionMode) {
        this.$actionMode = actionMode;
        this.$state = locationStore;
    }

    @Override
    public final Object a() {
        // Several modes write the same value: 0 and 5 go home, 1 and 4 to searchPickup, 3, 8 and 9
        // to search, and 7 as well as any mode above 10 or below 0 ends at pickPickup.
        switch (this.$actionMode) {
            case 0:
                this.$state.screen.setValue("home");
                return Unit.INSTANCE;
            case 1:
                this.$state.screen.setValue("searchPickup");
                return Unit.INSTANCE;
            case 2:
                {
                    CityStore state = this.$state;
                    // The target is cleared before the screen switch, so the home screen is
                    // entered with no target set.
                    state.setTarget(null);
                    state.screen.setValue("home");
                    return Unit.INSTANCE;
                }
            case 3:
                this.$state.screen.setValue("search");
                return Unit.INSTANCE;
            case 4:
                this.$state.screen.setValue("searchPickup");
                return Unit.INSTANCE;
            case 5:
                this.$state.screen.setValue("home");
                return Unit.INSTANCE;
            case 6:
                this.$state.screen.setValue("pickDest");
                return Unit.INSTANCE;
            case 7:
                this.$state.screen.setValue("pickPickup");
                return Unit.INSTANCE;
            case 8:
                this.$state.screen.setValue("search");
                return Unit.INSTANCE;
            case 9:
                this.$state.screen.setValue("search");
                return Unit.INSTANCE;
            case 10:
                this.$state.current.setValue(null);
                return Unit.INSTANCE;
            default:
                this.$state.screen.setValue("pickPickup");
                return Unit.INSTANCE;
        }
    }
}
