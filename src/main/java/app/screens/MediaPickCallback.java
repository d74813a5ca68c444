/*
 * Handles the result of a media pick. A null Uri does nothing. Otherwise the content resolver
 * gives the MIME type, r3.q_2.U0 tests it against "video/" to set isVideo, and the upload starts
 * in the given coroutine scope. A Uri with no known type is tested as the empty string.
 * ChatScreenKt.uploadAttachment also receives the trip, the photo and media-type state holders,
 * and the kind.
 */
package app.screens;

import android.content.Context;
import android.net.Uri;

public final class MediaPickCallback implements i3.c_2 {
    public final Context context;
    public final kotlinx.coroutines.CoroutineScope client;
    public final G.d0_2 photoUri;
    public final int kind;
    public final kotlinx.serialization.json.JsonObject trip;
    public final G.d0_2 mediaType;

    public MediaPickCallback(Context context, kotlinx.coroutines.CoroutineScope coroutineScope, G.d0_2 photoUri, int i, kotlinx.serialization.json.JsonObject trip, G.d0_2 mediaType) {
        this.context = context;
        this.client = coroutineScope;
        this.photoUri = photoUri;
        this.kind = i;
        this.trip = trip;
        this.mediaType = mediaType;
    }

    @Override
    public final Object i(Object obj) {
        Uri uri = (Uri) obj;
        if (uri != null) {
            Context context = this.context;
            String it = context.getContentResolver().getType(uri);
            boolean isVideo = r3.q_2.U0(it != null ? it : "", "video/", false);
            kotlinx.serialization.json.JsonObject fieldMap = this.trip;
            G.d0_2 mutableState = this.mediaType;
            ChatScreenKt.uploadAttachment(this.client, this.photoUri, context, this.kind, fieldMap, mutableState, uri, isVideo, null);
        }
        return V2.A_2.a;
    }
}
