// Stand-in for com.coui.appcompat.progressbar.COUILottieLoadingView (COUI UI library, renamed com.garberex; no public
// artifact): a frame holding a looping Lottie loading animation.
package com.garberex.appcompat.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;

public class COUILottieLoadingView extends FrameLayout {

    private final LottieAnimationView loadingView;

    public COUILottieLoadingView(Context context) {
        this(context, null);
    }

    public COUILottieLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public COUILottieLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadingView = new LottieAnimationView(context);
        loadingView.setRepeatCount(-1);
        addView(loadingView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER));
    }

    public LottieAnimationView getLoadingView() {
        return loadingView;
    }
}
