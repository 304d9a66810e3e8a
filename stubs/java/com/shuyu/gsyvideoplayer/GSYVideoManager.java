// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by Maven Central): a plain video player view that keeps its state; it renders nothing.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

public class GSYVideoManager implements GSYVideoViewBridge {
    private static GSYVideoManager instance;
    private GSYMediaPlayerListener listener;
    private GSYMediaPlayerListener lastListener;
    private boolean needMute;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    /** Tells the current listener playback ended and forgets it. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        if (manager.listener != null) {
            manager.listener.onAutoCompletion();
        }
        manager.listener = null;
    }

    @Override
    public GSYMediaPlayerListener listener() {
        return listener;
    }

    @Override
    public GSYMediaPlayerListener lastListener() {
        return lastListener;
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public void setLastListener(GSYMediaPlayerListener lastListener) {
        this.lastListener = lastListener;
    }
}
