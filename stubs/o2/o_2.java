package o2;

import java.util.concurrent.Executor;

/**
 * Stand-in for play-services-tasks' Task (no Play services here): a task that is complete once it holds a result
 * or an exception; continuations run on the given executor at once against that outcome.
 * d = continueWith, e = continueWithTask, k = setException.
 */
public class o_2 {
    /** play-services-tasks Continuation. */
    public interface Continuation {
        Object then(o_2 task) throws Exception;
    }

    protected Object result;
    private Exception exception;

    public static o_2 of(Object result) {
        o_2 task = new o_2();
        task.result = result;
        return task;
    }

    public final void k(Exception e) {
        exception = e;
    }

    public final boolean isSuccessful() {
        return exception == null;
    }

    public final Exception getException() {
        return exception;
    }

    public final Object getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public o_2 d(Executor executor, Continuation continuation) {
        o_2 next = new o_2();
        executor.execute(() -> {
            try {
                next.result = continuation.then(this);
            } catch (Exception e) {
                next.exception = e;
            }
        });
        return next;
    }

    public o_2 e(Executor executor, Continuation continuation) {
        o_2[] next = {null};
        executor.execute(() -> {
            try {
                next[0] = (o_2) continuation.then(this);
            } catch (Exception e) {
                next[0] = new o_2();
                next[0].exception = e;
            }
        });
        return next[0];
    }

    /** play-services-tasks OnSuccessListener. */
    public interface SuccessListener {
        void onSuccess(Object result);
    }

    /** play-services-tasks OnFailureListener. */
    public interface FailureListener {
        void onFailure(Exception e);
    }

    public o_2 c(Executor executor, SuccessListener listener) {
        if (exception == null) {
            executor.execute(() -> listener.onSuccess(result));
        }
        return this;
    }

    public o_2 b(Executor executor, FailureListener listener) {
        if (exception != null) {
            executor.execute(() -> listener.onFailure(exception));
        }
        return this;
    }
}
