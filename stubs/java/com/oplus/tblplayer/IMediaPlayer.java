// Stand-in for the OPlus TBL media player SDK (com.oplus.tblplayer), which is not published: the player interface the app's video views call.
package com.oplus.tblplayer;

import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

public interface IMediaPlayer {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int errorType, int errorCode, String extra);
    }

    interface OnPlayerEventListener {
        void onIsPlayingChanged(IMediaPlayer mp, boolean isPlaying);

        void onPlayerStateChanged(IMediaPlayer mp, int playbackState);

        void onDownstreamSizeChanged(IMediaPlayer mp, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);
    }

    void setDataSource(String path) throws IOException;

    String getDataSource();

    void prepareAsync();

    void start();

    void pause();

    void reset();

    void release();

    void seekTo(long positionMs);

    long getCurrentPosition();

    long getDuration();

    int getPlaybackState();

    boolean isPlaying();

    void setVolume(float volume);

    void setLooping(boolean looping);

    void setSurface(Surface surface);

    void setVideoTextureView(TextureView textureView);

    int getVideoWidth();

    int getVideoHeight();

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnPlayerEventListener(OnPlayerEventListener listener);
}
