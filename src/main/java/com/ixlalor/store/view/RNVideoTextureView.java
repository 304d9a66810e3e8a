/*
 * Plays one video through an IMediaPlayer drawn onto this TextureView. setVideoPath resets the
 * player and prepares it asynchronously. The prepared callback installed by initListeners then
 * applies any pending seek and starts playback if it is still wanted, so initListeners must run
 * before playback can begin. With the shared player, sharedSurface tracks which view's surface it
 * currently draws to, so a view losing its texture detaches the player only if it still owns it.
 */
package com.ixlalor.store.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;

import com.heytap.store.base.core.datareport.helper.ReportPageHelper;
import com.oplus.tblplayer.IMediaPlayer;
import com.oplus.tblplayer.TBLPlayerManager;

import java.io.IOException;

/**
 * Video view of React Native pages and the discover feed. Views of this class share one player
 * (only one of them plays at a time); NonSingleVideoTextureView gives each view its own.
 */
public class RNVideoTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    /** Playback callbacks: playing started/stopped, and the player's state codes. */
    public interface VideoPlayerListener {
        void onIsPlayingChanged(boolean isPlaying);

        void onPlayEvent(int code);
    }

    /**
     * Static, so every instance keeping the base createPlayer uses the same player. Whichever view
     * last called initListeners receives its callbacks.
     */
    private static IMediaPlayer sharedPlayer;
    /**
     * Marks the surface the shared player currently draws to, used to tell whether a destroyed
     * surface is still the one in use.
     */
    private static Surface sharedSurface;

    protected IMediaPlayer mediaPlayer;
    private VideoPlayerListener videoPlayerListener;
    private String videoPath;
    private boolean loopingPlay;
    private boolean prepared;
    private boolean playWhenPrepared;
    private long seekPosition;
    private Surface videoSurface;

    public RNVideoTextureView(Context context) {
        this(context, null);
    }

    public RNVideoTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RNVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }

    /** The player this view uses. */
    protected IMediaPlayer createPlayer(Context context) {
        if (sharedPlayer == null) {
            sharedPlayer = TBLPlayerManager.createPlayer(context.getApplicationContext(), null);
        }
        return sharedPlayer;
    }

    /**
     * Creates the player lazily on first use, so getters and controls work even before
     * initListeners.
     */
    private IMediaPlayer player() {
        if (mediaPlayer == null) {
            mediaPlayer = createPlayer(getContext());
        }
        return mediaPlayer;
    }

    /** Attaches this view's listeners to the player (after another view used a shared one). */
    public void initListeners() {
        IMediaPlayer player = player();
        player.setOnPreparedListener(mp -> {
            prepared = true;
            // Applies a position requested by seekTo before preparation finished, where 0 means
            // none.
            if (seekPosition > 0) {
                mp.seekTo(seekPosition);
            }
            if (playWhenPrepared) {
                mp.start();
            }
        });
        player.setOnPlayerEventListener(new IMediaPlayer.OnPlayerEventListener() {
            @Override
            public void onIsPlayingChanged(IMediaPlayer mp, boolean isPlaying) {
                if (videoPlayerListener != null) videoPlayerListener.onIsPlayingChanged(isPlaying);
            }

            @Override
            public void onPlayerStateChanged(IMediaPlayer mp, int playbackState) {
                if (videoPlayerListener != null) videoPlayerListener.onPlayEvent(playbackState);
            }

            @Override
            public void onDownstreamSizeChanged(IMediaPlayer mp, int width, int height, int rotation, float ratio) {
            }
        });
        player.setOnErrorListener((mp, errorType, errorCode, extra) -> {
            ReportPageHelper.reportVideoError(String.valueOf(errorCode), mp.getDataSource() + " " + extra, "tbl");
            return true;
        });
        player.setLooping(loopingPlay);
        // If the texture already exists, its surface is handed over now, because
        // onSurfaceTextureAvailable will not fire again for it.
        if (isAvailable() && getSurfaceTexture() != null) {
            attachSurface(getSurfaceTexture());
        }
    }

    public VideoPlayerListener getVideoPlayerListener() {
        return videoPlayerListener;
    }

    public void setVideoPlayerListener(VideoPlayerListener listener) {
        videoPlayerListener = listener;
    }

    public String getVideoPath() {
        return videoPath;
    }

    /** Loads path and starts playing it once prepared. */
    public void setVideoPath(String path) {
        videoPath = path;
        // Until the new source finishes preparing, resume and seekTo only record their requests.
        prepared = false;
        playWhenPrepared = true;
        IMediaPlayer player = player();
        try {
            player.reset();
            player.setDataSource(path);
            player.setLooping(loopingPlay);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            ReportPageHelper.reportVideoError("", String.valueOf(e.getMessage()), "tbl");
        }
    }

    public boolean getLoopingPlay() {
        return loopingPlay;
    }

    public void setLoopingPlay(boolean looping) {
        loopingPlay = looping;
        player().setLooping(looping);
    }

    public boolean isPlaying() {
        return player().isPlaying();
    }

    public long getDuration() {
        return player().getDuration();
    }

    public long getCurPosition() {
        return player().getCurrentPosition();
    }

    public void resume() {
        playWhenPrepared = true;
        if (prepared) player().start();
    }

    public void pause() {
        playWhenPrepared = false;
        player().pause();
    }

    public void stop() {
        playWhenPrepared = false;
        player().pause();
        // Stop is a pause plus a rewind. The player stays prepared, so resume plays again from the
        // start.
        player().seekTo(0);
    }

    public void reset() {
        playWhenPrepared = false;
        prepared = false;
        player().reset();
    }

    /** Forgets the loaded video and position, so the next setVideoPath starts over. */
    public void clearState() {
        videoPath = null;
        seekPosition = 0;
        prepared = false;
        playWhenPrepared = false;
    }

    public void seekTo(long position) {
        // seekPosition survives setVideoPath, so a new video also starts at this position unless
        // clearState ran first.
        seekPosition = position;
        if (prepared) player().seekTo(position);
    }

    public void mute() {
        player().setVolume(0f);
    }

    public void setVolume(float volume) {
        player().setVolume(volume);
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        attachSurface(surface);
    }

    private void attachSurface(SurfaceTexture texture) {
        // The old surface is released only after the player holds the new one, so the player never
        // points at a released surface.
        Surface old = videoSurface;
        videoSurface = new Surface(texture);
        player().setSurface(videoSurface);
        if (mediaPlayer == sharedPlayer) sharedSurface = videoSurface;
        if (old != null) old.release();
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        if (videoSurface != null) {
            // Detaches only a player this view still drives: its own player, or the shared one
            // while it draws to this view's surface. Another view's active surface is left alone.
            if (mediaPlayer != null && (mediaPlayer != sharedPlayer || sharedSurface == videoSurface)) {
                mediaPlayer.setSurface(null);
                if (mediaPlayer == sharedPlayer) sharedSurface = null;
            }
            videoSurface.release();
            videoSurface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture now, since nothing here
        // renders to it any more.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
    }
}
