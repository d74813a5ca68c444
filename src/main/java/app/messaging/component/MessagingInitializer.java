/*
 * Holds a context, a lazily built preference store for the app's persistence key, a subscriber set
 * and an executor, and submits InitializerCall work to that executor only once the device user is
 * unlocked. loadTopics yields an already completed task holding an empty string while locked;
 * refreshTopics submits nothing when there are no subscribers or the user is locked.
 */
package app.messaging.component;

import android.content.Context;
import android.os.UserManager;

import app.ride.quote.RideUiUtils;

import inject.Provider;

import java.util.Set;
import java.util.concurrent.Executor;

import tasks.Task;

public final class MessagingInitializer implements RouteStyle, InfoSource {
    public final LazyProvider delegate;
    public final Set subscribers;
    public final Executor uiExecutor;
    public final Provider provider;
    public final Context val$context;

    public MessagingInitializer(Context context, String str, Set subscribers, Provider provider, Executor executor) {
        // Mode 0 makes the provider build a PreferenceStore from this context and str when asked.
        LazyProvider lazyProvider = new LazyProvider(context, 0, str);
        this.delegate = lazyProvider;
        this.subscribers = subscribers;
        this.uiExecutor = executor;
        this.provider = provider;
        this.val$context = context;
    }

    public final Task loadTopics() {
        if (!this.val$context.getSystemService(UserManager.class).isUserUnlocked()) {
            return RideUiUtils.forResult("");
        }
        InitializerCall call = new InitializerCall(this, 0);
        return RideUiUtils.submitTask(this.uiExecutor, call);
    }

    public final void refreshTopics() {
        // The tasks created on these early exits are discarded, and the method is void, so callers
        // cannot tell that nothing ran.
        if (this.subscribers.size() <= 0) {
            RideUiUtils.forResult(null);
            return;
        }
        if (!this.val$context.getSystemService(UserManager.class).isUserUnlocked()) {
            RideUiUtils.forResult(null);
            return;
        }
        InitializerCall call = new InitializerCall(this, 1);
        RideUiUtils.submitTask(this.uiExecutor, call);
    }
}
