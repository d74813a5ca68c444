/*
 * Tracks whether a background load is running and the error it last failed with, each in an
 * observable state holder created with the same policy. load starts a LoadJob in the given
 * coroutine scope only when no load is in progress, first setting loading to true and clearing the
 * error. dismiss just calls load again, so dismissing an error retries.
 */
package app.map;

public final class LoadStatus implements DismissHandle {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final i3.c_2 source;
    public final G.l0_2 loading;
    public final G.l0_2 error;

    public LoadStatus(kotlinx.coroutines.CoroutineScope scope, i3.c_2 source) {
        this.scope = scope;
        this.source = source;
        Boolean initial = Boolean.FALSE;
        G.X_2 policy = G.X_2.i;
        this.loading = G.d_2.L(initial, policy);
        this.error = G.d_2.L(null, policy);
    }

    public final boolean isLoading() {
        return (Boolean) this.loading.getValue();
    }

    public final boolean isBusy() {
        return isLoading();
    }

    public final Throwable getError() {
        return (Throwable) this.error.getValue();
    }

    public final String getMessage() {
        Throwable error = getError();
        return error == null ? null : ComposeWidgets.describeError(error);
    }

    @Override
    public final void dismiss() {
        load();
    }

    /**
     * A call made while loading is true returns at once, so repeated calls never start a second
     * job. The error is cleared before launch, so getMessage returns null while the load runs.
     */
    public final void load() {
        if (isLoading()) {
            return;
        }
        setLoading(true);
        this.error.setValue(null);
        LoadJob job = new LoadJob(this, null);
        u3.w_2.q(this.scope, null, job, 3);
    }

    public final void setLoading(boolean value) {
        Boolean boxed = value;
        this.loading.setValue(boxed);
    }
}
