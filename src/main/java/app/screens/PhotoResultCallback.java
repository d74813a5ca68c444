/*
 * Handles the result of a photo or media step and passes a file or URI to
 * ChatScreenKt.uploadAttachment, with kind choosing the behaviour. Each constructor fixes kind by
 * its parameter order: (pendingState, context, target...) gives 2, (pendingState, context,
 * scope...) gives 1, and (pendingState, scope...) gives 0. Kinds 0 and 1 read a captured file path
 * from pendingState and clear it before deciding, so the same path is never read twice; kind 2
 * reads a Boolean from that same field. When a path exists but nothing is uploaded, that file is
 * deleted.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public final class PhotoResultCallback implements i3.c_2 {
    public final int kind;
    public final G.d0_2 pendingState;
    public final Context context;
    public final Object target;
    public final int index;
    public final kotlinx.serialization.json.JsonObject item;
    public final Object owner;
    public final G.d0_2 status;

    public PhotoResultCallback(G.d0_2 pendingState, Context context, d.i_2 target, int index, kotlinx.serialization.json.JsonObject item,
            d.i_2 owner, G.d0_2 status) {
        kind = 2;
        this.pendingState = pendingState;
        this.context = context;
        this.target = target;
        this.index = index;
        this.item = item;
        this.owner = owner;
        this.status = status;
    }

    @Override
    public final Object i(Object o) {
        switch (kind) {
            case 0:
                {
                    // boolean result; the captured file path is held in pendingState
                    boolean success = (Boolean) o;
                    String path = (String) pendingState.getValue();
                    File file;
                    if (path != null) {
                        file = new File(path);
                    } else {
                        file = null;
                    }
                    pendingState.setValue(null);
                    // Uploads only for a true result with a file of non-zero length. For example,
                    // true with a 0-byte file skips the upload and deletes the file. This route
                    // passes false, where kind 1 passes true.
                    if (success && file != null && file.length() > 0L) {
                        Uri uri = Uri.fromFile(file);
                        ChatScreenKt.uploadAttachment((kotlinx.coroutines.CoroutineScope) owner, status, context, index, item, (G.d0_2) target, uri,
                                false, file);
                    } else if (file != null) {
                        file.delete();
                    }
                    return V2.A_2.a;
                }
            case 1:
                {
                    // activity result: prefer the captured file, else a content URI from the returned intent
                    f.a_2 result = (f.a_2) o;
                    String path = (String) pendingState.getValue();
                    Uri pickedUri = null;
                    File file;
                    if (path != null) {
                        file = new File(path);
                    } else {
                        file = null;
                    }
                    pendingState.setValue(null);
                    File captured;
                    // An existing but empty file is not used as the source. It stays in file, so
                    // it can still be deleted or passed as the last upload argument.
                    if (file != null && file.length() > 0L) {
                        captured = file;
                    } else {
                        captured = null;
                    }
                    Intent data = result.e;
                    if (data != null) {
                        Uri dataUri = data.getData();
                        // URIs from this app's own ".files" authority are ignored
                        if (dataUri != null && j3.j_2.a(dataUri.getScheme(), "content")
                                && !j3.j_2.a(dataUri.getAuthority(), context.getPackageName() + ".files")) {
                            pickedUri = dataUri;
                        }
                    }
                    Uri uri;
                    // The captured file wins over a picked URI. The picked URI is used only when
                    // there is no non-empty capture.
                    if (captured == null || (uri = Uri.fromFile(captured)) == null) {
                        uri = pickedUri;
                    }
                    // -1 is Android's RESULT_OK; any other code, or no usable URI, deletes the
                    // path's file. On the picked-URI route the possibly empty file is still passed
                    // as the last argument.
                    if (result.d == -1 && uri != null) {
                        ChatScreenKt.uploadAttachment((kotlinx.coroutines.CoroutineScope) owner, status, context, index, item, (G.d0_2) target, uri,
                                true, file);
                    } else if (file != null) {
                        file.delete();
                    }
                    return V2.A_2.a;
                }
            default:
                if ((Boolean) o) {
                    // For kind 2 the same pendingState holds a Boolean, unboxed here, and
                    // launching happens only when the incoming Boolean is true.
                    boolean flag = (Boolean) pendingState.getValue();
                    ChatScreenKt.launchMediaCapture(context, (d.i_2) target, index, item, (d.i_2) owner, status, flag);
                }
                return V2.A_2.a;
        }
    }

    public PhotoResultCallback(G.d0_2 pendingState, Context context, kotlinx.coroutines.CoroutineScope owner, G.d0_2 status, int index,
            kotlinx.serialization.json.JsonObject item, G.d0_2 target) {
        kind = 1;
        this.pendingState = pendingState;
        this.context = context;
        this.owner = owner;
        this.status = status;
        this.index = index;
        this.item = item;
        this.target = target;
    }

    public PhotoResultCallback(G.d0_2 pendingState, kotlinx.coroutines.CoroutineScope owner, G.d0_2 status, Context context, int index,
            kotlinx.serialization.json.JsonObject item, G.d0_2 target) {
        kind = 0;
        this.pendingState = pendingState;
        this.owner = owner;
        this.status = status;
        this.context = context;
        this.index = index;
        this.item = item;
        this.target = target;
    }
}
