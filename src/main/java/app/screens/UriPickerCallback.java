/*
 * Handles a picker result that yields a Uri. For a non-null Uri it builds a ProfilePhotoUpload
 * from the session, both states, the context, the Uri and the sink. It then hands that job, with
 * the stored coroutine scope, to u3.w_2.q. A null Uri does nothing, and Unit is returned in both
 * cases.
 */
package app.screens;

import android.content.Context;
import android.net.Uri;
import app.session.AppSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import G.d0_2;
import kotlinx.coroutines.CoroutineScope;

public final class UriPickerCallback implements Function1 {
    public final CoroutineScope scope;
    public final AppSession session;
    public final d0_2 firstState;
    public final d0_2 secondState;
    public final Context context;
    /**
     * Passed unchanged into the ProfilePhotoUpload, like every other field.
     */
    public final G.i0_2 sink;

    public UriPickerCallback(CoroutineScope scope, AppSession session, d0_2 firstState, d0_2 secondState, Context context, G.i0_2 sink) {
        this.scope = scope;
        this.session = session;
        this.firstState = firstState;
        this.secondState = secondState;
        this.context = context;
        this.sink = sink;
    }

    @Override
    public final Object invoke(Object value) {
        Uri uri = (Uri) value;
        if (uri != null) {
            Context context = this.context;
            G.i0_2 sink = this.sink;
            AppSession session = this.session;
            d0_2 firstState = this.firstState;
            d0_2 secondState = this.secondState;
            ProfilePhotoUpload job = new ProfilePhotoUpload(session, firstState, secondState, context, uri, sink, null);
            u3.w_2.q(scope, null, job, 3);
        }
        return Unit.INSTANCE;
    }
}
