// Stand-in for the vendor's animation SDK view (com.oplus.anim.EffectiveAnimationView, a Lottie-format player; not on
// Maven Central): it plays the same Lottie JSON through Lottie's own view, which is on the class path. The vendor's
// animation files are not in the project, so an animation that cannot be loaded leaves the view blank.
package com.oplus.anim;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

public class EffectiveAnimationView extends LottieAnimationView {
    public EffectiveAnimationView(Context context) {
        super(context);
        setFailureListener(error -> { });
    }

    public EffectiveAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFailureListener(error -> { });
    }

    public EffectiveAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFailureListener(error -> { });
    }
}
