/*
 * Forwards connectivity callbacks to a NetworkStateTracker: every event makes the tracker refresh,
 * and only onAvailable can also fire the tracker's listener.
 */
package notify;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkStateTracker stateTracker;

    public NetworkStateCallback(NetworkStateTracker stateTracker) {
        this.stateTracker = stateTracker;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onAvailable(Network network) {
        NetworkStateTracker tracker = this.stateTracker;
        // Read before refresh so the old value can be compared with the refreshed one; reading it
        // afterwards would hide the offline-to-online transition.
        boolean waspreviously = (Boolean) tracker.state.getValue();
        tracker.refresh();
        // Only notify when the state flips from offline to online.
        if (!waspreviously && (Boolean) tracker.state.getValue()) {
            tracker.listener.notifyChanged();
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onCapabilitiesChanged(Network network, NetworkCapabilities caps) {
        // Capability changes and lost networks refresh without notifying, so the listener hears
        // only about networks becoming available.
        this.stateTracker.refresh();
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onLost(Network network) {
        this.stateTracker.refresh();
    }
}
