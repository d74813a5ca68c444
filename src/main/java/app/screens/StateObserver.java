/*
 * Relays lifecycle events into app state in one of two modes chosen by classId. Mode 0 keeps a
 * d0_2 boolean state in step with whether the owner is resumed. Any other mode sets
 * ChatPresence.inForeground from start and stop events.
 */
package app.screens;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import presence.ChatPresence;
import G.d0_2;

public final class StateObserver implements LifecycleEventObserver {
    /**
     * Any value other than 0 treats target as ChatPresence; a mismatched pairing fails with
     * ClassCastException on the first event.
     */
    public final int classId;
    public final Object target;

    public StateObserver(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (classId) {
            case 0:
                {
                    // Tracks whether the owner is currently resumed
                    d0_2 resumed = (d0_2) this.target;
                    // ON_CREATE and ON_START leave the value as it was, so it only turns true at
                    // the first ON_RESUME.
                    switch (event) {
                        case ON_RESUME:
                            resumed.setValue(Boolean.TRUE);
                            break;
                        case ON_PAUSE:
                        case ON_STOP:
                        case ON_DESTROY:
                            resumed.setValue(Boolean.FALSE);
                            break;
                        default:
                            break;
                    }
                    return;
                }
            default:
                {
                    ChatPresence presence = (ChatPresence) this.target;
                    if (event == Lifecycle.Event.ON_START) {
                        presence.inForeground = true;
                    } else if (event == Lifecycle.Event.ON_STOP) {
                        presence.inForeground = false;
                    }
                    return;
                }
        }
    }
}
