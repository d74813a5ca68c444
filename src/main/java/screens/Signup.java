package screens;

import G.p_2;
import app.helpers.AppHelpers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The rider signup screen called with an explicit composer (AppHelpers.RiderSignupScreen is real Compose). */
public final class Signup {
    private Signup() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void show(int changed, p_2 composer, Function0 onBack, Function1 onDone) {
        AppHelpers.RiderSignupScreen(onBack, onDone, composer, changed);
    }
}
