/*
 * Shows a dialog that animates an environment check and reacts to progress updates passed to
 * change. Each update sets the tip text from its resource id. A safe or high-risk result swaps in
 * its result animation once the running animation ends, and a Handler on the main looper dismisses
 * the dialog 2200 ms later. Pending dismissals are removed in onDestroyView, so none runs against
 * a torn-down view.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.oplus.anim.EffectiveAnimationView
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.sdk.verifysystembasic.data.VerifySysProgressBean
import com.platform.usercenter.sdk.verifysystembasic.widget.VerifySysSuitableFontTextView
import com.platform.usercenter.tools.log.UCLogUtil

class VerifySysCheckEnvFragment : DialogFragment(), IRefreshStatus {
    companion object {

        private val TAG = VerifySysCheckEnvFragment::class.java.simpleName
        fun getTag(): String {
            return TAG
        }

        fun newInstance(title: Int): VerifySysCheckEnvFragment {
            val bundle = Bundle()
            val fragment = VerifySysCheckEnvFragment()
            bundle.putInt("title", title)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var animationView: EffectiveAnimationView? = null
    private var tipView: VerifySysSuitableFontTextView? = null
    /**
     * Created in onCreate; it posts the delayed dismiss on the main thread.
     */
    private lateinit var mHandler: Handler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.verify_sys_dialog)
        mHandler = Handler(Looper.getMainLooper())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.verify_sys_fragment_dialog_check_env,
            container,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches cannot close the dialog, so it stays until code
        // dismisses it.
        setCancelable(false)
        animationView = view.findViewById(R.id.check_animation_view)
        tipView = view.findViewById(R.id.verify_sys_tv_tip)
        animationView?.apply {
            setMinAndMaxFrame(0, 14)
            loop(false)
            resumeAnimation()
            setMinAndMaxFrame(15, 74)
            loop(false)
            resumeAnimation()
        }
    }

    /**
     * Ignored once the fragment is no longer added, since getString needs a context. For the safe
     * string, the safe asset plays at once if the check animation has stopped; if it is still
     * running, a listener plays the asset when it ends. Either way the dismiss is queued 2200 ms
     * after this call, not after the animation. If animationView is null, the comparison fails,
     * the listener call is skipped and only the dismiss is queued.
     */
    override fun change(status: VerifySysProgressBean) {
        if (isAdded) {
            tipView?.text = getString(status.tipResId)
            when (status.tipResId) {
                // The starting state only logs, and no dismiss is scheduled.
                R.string.verify_sys_check_env_str -> {
                    UCLogUtil.i(TAG, "VerifySysEnvCheck")
                }

                R.string.verify_sys_check_env_safe_str -> {
                    if (animationView?.isAnimating == false) showResult("verify_sys_env_safe.json") else
                    animationView?.addAnimatorListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            showResult("verify_sys_env_safe.json")
                        }
                    })
                    mHandler.postDelayed(dismissRunnable, 2200)
                }

                // Same flow as the safe case, with the danger asset.
                R.string.verify_sys_check_env_high_risk_str -> {
                    if (animationView?.isAnimating == false) showResult("verify_sys_env_danger.json") else
                    animationView?.addAnimatorListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            showResult("verify_sys_env_danger.json")
                        }
                    })
                    mHandler.postDelayed(dismissRunnable, 2200)
                }
            }
        }
    }

    /**
     * Removing every listener first stops the end listener added in change from firing again when
     * the result animation ends, which would restart it.
     */
    private fun showResult(assetName: String) {
        animationView?.run {
            removeAllAnimatorListeners()
            setAnimation(assetName)
            loop(false)
            resumeAnimation()
        }
    }

    /**
     * Skips fragments no longer added, and dismisses with state loss allowed so it still works
     * after the host has saved its state.
     */
    private val dismissRunnable = Runnable {
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }
}
