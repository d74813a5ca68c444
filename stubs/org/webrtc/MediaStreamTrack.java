package org.webrtc;

/** Stand-in for WebRTC's media track (no call media here): a track that can be switched on and off. */
public class MediaStreamTrack {
    private boolean enabled = true;

    public boolean enabled() {
        return enabled;
    }

    public boolean setEnabled(boolean enable) {
        enabled = enable;
        return true;
    }
}
