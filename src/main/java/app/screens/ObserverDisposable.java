package app.screens;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/** Ends a lifecycle watch begun in a DisposableEffect: removes the observer from the owner's lifecycle. */
public final class ObserverDisposable implements G.I_2 {
    private final LifecycleOwner owner;
    private final int kind;
    private final LifecycleObserver observer;

    public ObserverDisposable(LifecycleOwner owner, int kind, LifecycleObserver observer) {
        this.owner = owner;
        this.kind = kind;
        this.observer = observer;
    }

    @Override
    public void dispose() {
        owner.getLifecycle().removeObserver(observer);
    }
}
