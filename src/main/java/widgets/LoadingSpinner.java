package widgets;

import app.map.ComposeWidgets;

/** The kit's spinner as ActiveTripContent calls it: changed flags, default mask, composer; the flag is not read. */
public final class LoadingSpinner {
    private LoadingSpinner() {}

    public static void show(int changed, int defaults, G.p_2 composer, boolean flag) {
        ComposeWidgets.Spinner(null, composer, changed, defaults);
    }
}
