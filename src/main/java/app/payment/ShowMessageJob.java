/*
 * Coroutine block that posts a message: h makes a fresh copy bound to the given continuation
 * through j and runs its body at once with the unit value. The body passes a ShowMessageTask for
 * the message, along with the scope of MessageCenter's session, to u3.w_2.q, then returns the unit
 * value.
 */
package app.payment;

import app.session.AppSession;
import notify.MessageCenter;
import notify.ShowMessageTask;

public final class ShowMessageJob extends b3.i_2 implements i3.e_2 {
    public final String message;

    public ShowMessageJob(String message, Z2.d_2 continuation) {
        super(2, continuation);
        this.message = message;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        ShowMessageJob task = (ShowMessageJob) j((Z2.d_2) obj2, coroutineScope);
        kotlin.Unit unit = V2.A_2.a;
        task.l(unit);
        return unit;
    }

    @Override
    public final Z2.d_2 j(Z2.d_2 continuation, Object obj) {
        // Only the message is carried into the copy; the second argument is not used.
        return new ShowMessageJob(message, continuation);
    }

    @Override
    public final Object l(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        S3.l_2.U(obj);
        MessageCenter center = MessageCenter.INSTANCE;
        String message = this.message;
        AppSession session = MessageCenter.session();
        ShowMessageTask task = new ShowMessageTask(message, null);
        u3.w_2.q(session.scope, null, task, 3);
        return V2.A_2.a;
    }
}
