/*
 * Removes an offer's notification when this receiver gets the reject broadcast, using the intent's
 * offer id to build the notification tag.
 */
package app.mecavo.core.platform;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The "reject" action of an offer notification: takes the offer's notification away. */
public final class OfferNoticeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without an offer_id extra, the tag cannot be built and nothing is cancelled.
        String offerId = intent.getStringExtra("offer_id");
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (offerId != null && manager != null) {
            // Tag "offer:" plus id (offer 42 gives "offer:42") and id 1 must both match the posted
            // notification, or nothing is removed.
            manager.cancel("offer:" + offerId, 1);
        }
    }
}
