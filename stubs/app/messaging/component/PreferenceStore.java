package app.messaging.component;

import android.content.Context;

/**
 * firebase-common's HeartBeatInfoStorage, under the name the copied code gives it (B2.i_2 is the same, by R8's
 * name): the heartbeat preferences of one app, named by its persistence key.
 */
public class PreferenceStore extends B2.i_2 {
    public PreferenceStore(Context context, String persistenceKey) {
        super(context.getSharedPreferences("FirebaseHeartBeat" + persistenceKey, Context.MODE_PRIVATE));
    }
}
