/*
 * Runs once as a coroutine body. It reads the error held in a Compose MutableState of CallState,
 * shows it as a BAD-styled message, and then clears the error on CallManager's shared state flow.
 * The error shown comes from callState, but the atomic clear targets CallManager.state, which is a
 * separate holder.
 */
package app.screens;

import androidx.compose.runtime.MutableState;
import app.map.ButtonStyleType;
import app.map.ComposeWidgets;
import app.support.RiderSupport;
import app.ui.AppUiKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import call.CallManager;
import notify.CallState;

public final class MicErrorCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Must hold a CallState; the cast in invokeSuspend fails on any other value.
     */
    public final MutableState callState;

    public MicErrorCollector(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.callState = mutableState;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MicErrorCollector) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Builds a fresh instance that shares callState and ignores the value argument, so each run
     * starts from the captured state.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MicErrorCollector(this.callState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUiKt.throwIfFailure(result);
        // A null error skips everything, so no message is shown and the flow is left untouched.
        Object error = ((CallState) this.callState.getValue()).error;
        if (error != null) {
            // "MIC_DENIED" maps to the call.mic.denied text. Any other error goes to
            // describeError, and a value that is not a Throwable is passed as null.
            String localizedString = error.equals("MIC_DENIED") ? RiderSupport.getLocalizedString("call.mic.denied") : ComposeWidgets.describeError(error instanceof Throwable ? (Throwable) error : null);
            ButtonStyleType buttonStyleType = ButtonStyleType.BAD;
            AppUiKt.showMessage(localizedString, buttonStyleType);
            kotlinx.coroutines.flow.MutableStateFlow stateFlow = CallManager.state;
            // Clears the shown error from the shared call state
            while (true) {
                // The flow is re-read on each pass. If compareAndSet loses to a concurrent writer,
                // the loop retries with the newer value, and it stops early once another writer
                // has already nulled the error.
                CallState current = (CallState) stateFlow.getValue();
                if (current.error == null) {
                    break;
                }
                Intrinsics.checkNotNullParameter(current, "it");
                if (stateFlow.compareAndSet(current, CallState.copy(current, null, null, false, false, null, null, 47))) {
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
