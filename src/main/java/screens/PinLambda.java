package screens;

import app.ride.TripScreens;

/** A card's content: the trip's PIN (TripScreens.PinCode); the constructor's kind is not stored. */
public final class PinLambda implements i3.f_2 {
    private final String pin;

    public PinLambda(String pin, int kind) {
        this.pin = pin;
    }

    @Override
    public Object g(Object scope, Object composerArg, Object changed) {
        G.p_2 composer = (G.p_2) composerArg;
        if ((((Number) changed).intValue() & 17) == 16 && composer.C()) {
            composer.Q();
        } else {
            TripScreens.PinCode(pin, composer, 0);
        }
        return V2.A_2.a;
    }
}
