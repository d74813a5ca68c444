package app.payment;

import app.map.ComposeWidgets;
import app.map.MapOverlays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import map.MapSettings;

/**
 * A no-argument action whose write to the single state holder is chosen by kind. The type written
 * depends on kind: Boolean for toggles and flags, a String for kinds 3 to 5 and 8, and null for
 * kinds 7 and 15.
 */
public final class MenuStateSetter implements i3.a_2 {
    public final int kind;
    public final G.d0_2 stateHolder;

    public MenuStateSetter(G.d0_2 mutableState, int kind) {
        this.kind = kind;
        this.stateHolder = mutableState;
    }

    @Override
    public final Object a() {
        Unit unit = Unit.INSTANCE;
        G.d0_2 state = this.stateHolder;
        switch (kind) {
            case 0:
                // Kinds 0, 1 and 19 flip a Boolean. The state must already hold a non-null
                // Boolean, or unboxing throws.
                state.setValue(!(Boolean) state.getValue());
                return unit;
            case 1:
                state.setValue(!(Boolean) state.getValue());
                return unit;
            case 2:
                state.setValue(Boolean.FALSE);
                return unit;
            case 3:
                state.setValue("menu");
                return unit;
            case 4:
                state.setValue("menu");
                return unit;
            case 5:
                state.setValue("menu");
                return unit;
            case 6:
                state.setValue(Boolean.TRUE);
                return unit;
            case 7:
                state.setValue(null);
                return unit;
            case 8:
                state.setValue("wallet");
                return unit;
            case 9:
                state.setValue(Boolean.FALSE);
                return unit;
            case 10:
                state.setValue(Boolean.FALSE);
                return unit;
            case 11:
                state.setValue(Boolean.TRUE);
                return unit;
            case 12:
                state.setValue(Boolean.FALSE);
                return unit;
            case 13:
                state.setValue(Boolean.FALSE);
                return unit;
            case 14:
                state.setValue(Boolean.FALSE);
                return unit;
            case 15:
                state.setValue(null);
                return unit;
            case 16:
                state.setValue(Boolean.TRUE);
                return unit;
            case 17:
                state.setValue(Boolean.TRUE);
                return unit;
            case 18:
                state.setValue(Boolean.TRUE);
                return unit;
            case 19:
                {
                    float spacing = ComposeWidgets.spacingXxs;
                    state.setValue(!(Boolean) state.getValue());
                    return unit;
                }
            // Any kind above 19 flips dark mode through MapSettings.value, taking the holder's
            // current value as the old mode. The holder itself is not written here.
            default:
                {
                    kotlinx.coroutines.flow.MutableStateFlow themeStore = MapSettings.value;
                    Object anchorOffsets = MapOverlays.anchorOffsets;
                    boolean darkMode = (Boolean) state.getValue();
                    kotlinx.coroutines.flow.MutableStateFlow store = MapSettings.value;
                    Boolean newDarkMode = !darkMode;
                    store.getClass();
                    store.setValue(newDarkMode);
                    Function1 listener = MapSettings.listener;
                    // The listener is optional. It receives true when dark mode turns on and
                    // false when it turns off.
                    if (listener != null) {
                        listener.invoke(newDarkMode);
                    }
                    return unit;
                }
        }
    }
}
