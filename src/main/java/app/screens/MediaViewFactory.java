/*
 * Builds media for a single file. Kind 0 turns a Context into a VideoView with a media controller
 * playing that file, and any other kind decodes the file into a bitmap using the
 * BitmapFactory.Options passed in.
 */
package app.screens;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import java.io.File;

public final class MediaViewFactory implements Function1 {
    public final int kind;
    public final File file;

    public MediaViewFactory(File file, int kind) {
        this.kind = kind;
        this.file = file;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "ctx");
                VideoView videoView = new VideoView(context);
                MediaController mediaController = new MediaController(context);
                // The controller is anchored to the view and attached to it before the URI is set.
                mediaController.setAnchorView(videoView);
                videoView.setMediaController(mediaController);
                videoView.setVideoURI(Uri.fromFile(this.file));
                videoView.setOnPreparedListener(new VideoPreparedListener(videoView));
                return videoView;
            default:
                BitmapFactory.Options options = (BitmapFactory.Options) obj;
                Intrinsics.checkNotNullParameter(options, "o");
                // decodeFile returns null when the file cannot be decoded, so callers receive null
                // rather than an exception.
                return BitmapFactory.decodeFile(this.file.getPath(), options);
        }
    }
}
