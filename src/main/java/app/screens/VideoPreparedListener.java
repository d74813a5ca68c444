package app.screens;

import android.media.MediaPlayer;
import android.widget.VideoView;

/** Starts the viewer's video as soon as it is ready. */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoView videoView;

    public VideoPreparedListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        videoView.start();
    }
}
