// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by Maven Central): a plain video player view that keeps its state; it renders nothing.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {
    protected View startButton;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // Returns no layout, where GSYVideoPlayer inflates its standard control layout here.
        return 0;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        int id = context.getResources().getIdentifier("start", "id", context.getPackageName());
        startButton = id != 0 ? findViewById(id) : null;
        if (startButton == null) {
            startButton = new View(context);
        }
        startButton.setOnClickListener(v -> {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                onVideoPause();
            } else if (mCurrentState == CURRENT_STATE_PAUSE) {
                onVideoResume();
            } else {
                showWifiDialog();
            }
        });
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        updateStartImage();
        if (state == CURRENT_STATE_PLAYING) {
            startDismissControlViewTimer();
        }
    }

    protected void updateStartImage() {
    }

    protected void startDismissControlViewTimer() {
    }

    /**
     * Starts playing at once, where GSYVideoPlayer first asks in a dialog before playing off
     * Wi-Fi.
     */
    protected void showWifiDialog() {
        startPlayLogic();
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
    }
}
