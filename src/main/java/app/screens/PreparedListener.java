package app.screens;

import android.media.MediaPlayer;
import android.widget.VideoView;

/** Once the video is prepared: marks it ready in the state and starts playback. */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoView view;
    public final G.d0_2 ready;

    public PreparedListener(VideoView view, G.d0_2 ready) {
        this.view = view;
        this.ready = ready;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        this.ready.setValue(Boolean.TRUE);
        this.view.start();
    }
}
