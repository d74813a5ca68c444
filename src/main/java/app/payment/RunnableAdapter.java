/*
 * Adapts a captured value and an int into a two-argument call: invoke takes a composer and an
 * Integer changed value and, by mode, renders a session, a widget with a Function1 handler, or a
 * widget with a Modifier, returning Unit each time. The mode is fixed by which constructor is
 * used.
 */
package app.payment;

import app.helpers.AppHelpers;
import app.map.ComposeWidgets;
import app.session.SessionState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import G.p_2;
import runtime.ComposerUtils;
import androidx.compose.ui.Modifier;

public final class RunnableAdapter implements Function2 {
    public final int $actionMode;
    public final int $id;
    public final Object $callback;

    /**
     * Mode 1: $callback is the handler and $id the value passed first to renderWithHandler.
     */
    public RunnableAdapter(int id, int changed, Function1 callback) {
        this.$actionMode = 1;
        this.$id = id;
        this.$callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.$actionMode;
        p_2 composer = (p_2) obj;
        // Calling intValue or getClass on changed below makes a null second argument throw before
        // anything renders.
        Integer changed = (Integer) obj2;
        switch (mode) {
            case 0:
                {
                    changed.intValue();
                    // The session branch forwards its stored $id with bit 0 set through
                    // ComposerUtils.updateChangedFlags, while the other two branches pass a
                    // constant 1 and hand $id over as a separate argument.
                    int flags = ComposerUtils.updateChangedFlags(this.$id | 1);
                    AppHelpers.renderSession((SessionState) this.$callback, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    changed.getClass();
                    int flags = ComposerUtils.updateChangedFlags(1);
                    ComposeWidgets.renderWithHandler(this.$id, (Function1) this.$callback, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    changed.getClass();
                    int flags = ComposerUtils.updateChangedFlags(1);
                    ComposeWidgets.renderWithModifier((Modifier) this.$callback, composer, flags, this.$id);
                    return Unit.INSTANCE;
                }
        }
    }

    public RunnableAdapter(Modifier modifier, int changed, int id) {
        this.$actionMode = 2;
        this.$callback = modifier;
        this.$id = id;
    }

    public RunnableAdapter(SessionState sessionState, int id) {
        this.$actionMode = 0;
        this.$callback = sessionState;
        this.$id = id;
    }
}
