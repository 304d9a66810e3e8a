// Stand-in for the OPlus TBL media player SDK (com.oplus.tblplayer), which is not published: it creates a player that keeps its state but renders nothing.
package com.oplus.tblplayer;

import android.content.Context;
import android.view.Surface;
import android.view.TextureView;

public final class TBLPlayerManager {
    private TBLPlayerManager() {
    }

    public static IMediaPlayer createPlayer(Context context, Object config) {
        return new SilentPlayer();
    }

    /** Tracks data source, position and state; there is no decoder, so it is never prepared. */
    private static final class SilentPlayer implements IMediaPlayer {
        private String dataSource;
        private long position;
        private int state = STATE_IDLE;
        private boolean playing;
        private OnPlayerEventListener eventListener;

        @Override public void setDataSource(String path) { dataSource = path; }
        @Override public String getDataSource() { return dataSource; }
        /**
         * Only marks the player as buffering. No ready state or prepared callback follows, as it
         * would once the SDK's player had prepared the source.
         */
        @Override public void prepareAsync() { setState(STATE_BUFFERING); }
        @Override public void start() { setPlaying(true); }
        @Override public void pause() { setPlaying(false); }
        @Override public void reset() { setPlaying(false); dataSource = null; position = 0; setState(STATE_IDLE); }
        @Override public void release() { reset(); eventListener = null; }
        @Override public void seekTo(long positionMs) { position = positionMs; }
        @Override public long getCurrentPosition() { return position; }
        @Override public long getDuration() { return 0; }
        @Override public int getPlaybackState() { return state; }
        @Override public boolean isPlaying() { return playing; }
        @Override public void setVolume(float volume) { }
        @Override public void setLooping(boolean looping) { }
        @Override public void setSurface(Surface surface) { }
        @Override public void setVideoTextureView(TextureView textureView) { }
        @Override public int getVideoWidth() { return 0; }
        @Override public int getVideoHeight() { return 0; }
        /**
         * The prepared, size and error listeners are dropped here, so none of them is ever called.
         * A working player calls onPrepared when preparation finishes.
         */
        @Override public void setOnPreparedListener(OnPreparedListener listener) { }
        @Override public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) { }
        @Override public void setOnErrorListener(OnErrorListener listener) { }
        @Override public void setOnPlayerEventListener(OnPlayerEventListener listener) { eventListener = listener; }

        private void setPlaying(boolean value) {
            if (playing == value) return;
            playing = value;
            if (eventListener != null) eventListener.onIsPlayingChanged(this, value);
        }

        private void setState(int value) {
            state = value;
            if (eventListener != null) eventListener.onPlayerStateChanged(this, value);
        }
    }
}
