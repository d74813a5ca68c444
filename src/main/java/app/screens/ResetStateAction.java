/*
 * Performs one fixed write to a single MutableState, picked by variant when invoked. The write can
 * set true or false, flip a Boolean, add one to a number, set a screen name such as "home", "sos",
 * "report" or "contacts", store null or a new holder object, or call a stored Function0. Both a()
 * and invoke() run the same switch and return Unit.
 */
package app.screens;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements i3.a_2 {

    /**
     * Selects the branch; any value outside 0 to 28 falls to the default, which stores null.
     */
    public final int variant;
    /**
     * The stored value's type must match the variant: a Boolean for the flip cases, a Number for
     * the counters and a Function0 for variant 11.
     */
    public final MutableState state;

    public ResetStateAction(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override
    public final Object a() {
        return invoke();
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 1: this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 2: this.state.setValue(Boolean.TRUE); return Unit.INSTANCE;
            case 3: this.state.setValue("home"); return Unit.INSTANCE;
            case 4: this.state.setValue("home"); return Unit.INSTANCE;
            case 5: this.state.setValue("home"); return Unit.INSTANCE;
            case 6: { Object loaded = SafetyComponents.reportCategories; this.state.setValue(Boolean.TRUE); return Unit.INSTANCE; }
            case 7: { Object loaded = SafetyComponents.reportCategories; this.state.setValue("sos"); return Unit.INSTANCE; }
            // Flips the stored Boolean; a null or non-Boolean value throws on the cast or the
            // unboxing.
            case 8: { Object loaded = SafetyComponents.reportCategories; this.state.setValue(!((Boolean) this.state.getValue()).booleanValue()); return Unit.INSTANCE; }
            case 9: { Object loaded = SafetyComponents.reportCategories; this.state.setValue("report"); return Unit.INSTANCE; }
            case 10: { Object loaded = SafetyComponents.reportCategories; this.state.setValue("contacts"); return Unit.INSTANCE; }
            // Does not write the state; it reads the stored Function0 and calls it.
            case 11: ((Function0) this.state.getValue()).invoke(); return Unit.INSTANCE;
            case 12: this.state.setValue(Boolean.TRUE); return Unit.INSTANCE;
            // Reads the current int and stores one more, e.g. 4 becomes 5. The result is boxed as
            // an Integer even if a Long was stored, and Integer.MAX_VALUE wraps to
            // Integer.MIN_VALUE.
            case 13: { MutableState mutableState = this.state; mutableState.setValue(((Number) mutableState.getValue()).intValue() + 1); return Unit.INSTANCE; }
            case 14: this.state.setValue(Boolean.TRUE); return Unit.INSTANCE;
            case 15: this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 16: { MutableState mutableState = this.state; mutableState.setValue(((Number) mutableState.getValue()).intValue() + 1); return Unit.INSTANCE; }
            case 17: this.state.setValue(Boolean.TRUE); return Unit.INSTANCE;
            case 18: this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 19: { MutableState mutableState = this.state; mutableState.setValue(((Number) mutableState.getValue()).intValue() + 1); return Unit.INSTANCE; }
            case 20: this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 21: { r3.h_2 shared = TextPatterns.regex; this.state.setValue(null); return Unit.INSTANCE; }
            case 22: { r3.h_2 shared = TextPatterns.regex; this.state.setValue(null); return Unit.INSTANCE; }
            case 23: { r3.h_2 shared = TextPatterns.regex; this.state.setValue(Boolean.TRUE); return Unit.INSTANCE; }
            // Variants 24 to 26 store an object: the SosSentState singleton, a new
            // RouteSourceHolder built with null, or a new TimedLabel built with two nulls.
            case 24: { SosSentState sent = SosSentState.INSTANCE; r3.h_2 shared = TextPatterns.regex; this.state.setValue(sent); return Unit.INSTANCE; }
            case 25: { RouteSourceHolder holder = new RouteSourceHolder(null); r3.h_2 shared = TextPatterns.regex; this.state.setValue(holder); return Unit.INSTANCE; }
            case 26: { TimedLabel label = new TimedLabel(null, null); r3.h_2 shared = TextPatterns.regex; this.state.setValue(label); return Unit.INSTANCE; }
            case 27: this.state.setValue(!((Boolean) this.state.getValue()).booleanValue()); return Unit.INSTANCE;
            case 28: this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            default: this.state.setValue(null); return Unit.INSTANCE;
        }
    }
}
