/*
 * Shows a preference row with a spinning loading image. On each bind, when
 * `NearManager.isThemeType2()` is true, it removes the loading container's padding and hides the
 * jump arrow. It then looks up the image and attaches a new endless rotation to it.
 */
package com.heytap.nearx.uikit.widget.preference

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.preference.PreferenceViewHolder
import com.heytap.nearx.uikit.NearManager
import com.heytap.nearx.uikit.R

/**
 * @Description preference item with a loading image
 */
open class NearJumpLoadingPreference @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int =
        R.attr.NearJumpLoadingPreferenceStyle
) : NearPreference(context, attrs, defStyleAttr) {

    private var loadingView: ImageView? = null
    private var rotateAnimation: RotateAnimation? = null

    private fun initRotateAnimation() {
        // Turns 0 to 360 degrees around the view's own centre (0.5 of its width and height), one
        // full turn every 1500 ms at constant speed. It repeats forever and begins 10 ms after
        // start.
        rotateAnimation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        val lightRotateInterpolator = LinearInterpolator()
        rotateAnimation?.interpolator = lightRotateInterpolator
        rotateAnimation?.duration = 1500
        rotateAnimation?.repeatCount = Animation.INFINITE
        rotateAnimation?.fillAfter = true
        rotateAnimation?.startOffset = 10
        // If the bind found no image, the animation is built but attached to nothing.
        loadingView?.run {
            this.animation = rotateAnimation
        }
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        if (NearManager.isThemeType2()) {
            (holder.findViewById(R.id.loading_container) as LinearLayout?)?.run {
                setPaddingRelative(0, 0, 0, 0)
            }

            (holder.findViewById(R.id.nx_near_preference_widget_jump) as ImageView?)?.run {
                visibility = View.GONE
            }
        }

        // The lookup must come before `initRotateAnimation`, which attaches to whatever
        // `loadingView` holds at that moment.
        loadingView = holder.findViewById(R.id.preference_loadingView) as ImageView?
        initRotateAnimation()

    }
}
