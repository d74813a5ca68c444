/*
 * Deletes a cached chat media file when disposed: file name plus a ".mp4" or ".jpg" suffix, picked
 * by isVideo, inside the "chat" directory under the context's cache directory.
 */
package app.screens;

import android.content.Context;

import java.io.File;

public final class ChatMediaCleanup implements G.I_2 {
    public final Context context;
    public final String fileName;
    public final boolean isVideo;

    public ChatMediaCleanup(Context context, String fileName, boolean isVideo) {
        this.context = context;
        this.fileName = fileName;
        this.isVideo = isVideo;
    }

    @Override
    public final void dispose() {
        File file = new File(this.context.getCacheDir(), "chat");
        String extension = B.m_2.h(new StringBuilder(), this.fileName, this.isVideo ? ".mp4" : ".jpg");
        // The boolean from delete is not checked, so a file that is already gone causes no error.
        new File(file, extension).delete();
    }
}
