/*
 * Hosts the account web flow in one of two forms chosen by the "is_panel" intent extra: a bottom
 * sheet whose content is AccountPanelWebViewFragment, or a full-screen layout with
 * AccountWebViewFragment in its container. In both forms the intent extras become the fragment's
 * arguments. The "key_is_verify_or_teenage" extra, read first in onCreate, switches off the
 * translucent-bar window styling and the "onFinishAll" listener. It also switches on forwarding of
 * activity results to fragments.
 */
package com.platform.account.webview.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.garberex.appcompat.contextutil.COUIContextUtil
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.garberex.appcompat.theme.COUIThemeOverlay
import com.heytap.webpro.core.WebProActivity
import com.platform.account.webview.R
import com.platform.account.webview.fragment.AccountPanelWebViewFragment
import com.platform.account.webview.fragment.AccountWebViewFragment
import com.platform.account.webview.util.AcScreenUtils
import com.platform.account.webview.util.AccountLogUtil
import com.platform.account.webview.util.LiveEventBus
import com.platform.account.webview.util.TranslucentBarUtil
import com.platform.account.webview.util.Version

open class AccountWebViewActivity : WebProActivity() {

    companion object{
        private const val TAG = "AccountWebViewActivity"
    }
    /**
     * Defaults to false when the extra is absent; it is set once in onCreate and read again in
     * onActivityResult.
     */
    private var mIsVerifyOrTeenage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 是否验证或者未成年判断流程
        mIsVerifyOrTeenage = intent.getBooleanExtra("key_is_verify_or_teenage", false)
        if (!mIsVerifyOrTeenage) {

            //set translucent status bar & nav bar - begin
            if (Version.isAtLeastM()) {
                window.statusBarColor = Color.TRANSPARENT
            }

            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added first because the navigation bar colour
            // assigned next takes effect only with it.
            if (Version.isAtLeastLollipop()) {
                window.addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                )
                window.navigationBarColor = COUIContextUtil.a(
                    this@AccountWebViewActivity,
                    R.attr.couiColorBackgroundWithCard
                )
            }
            // In panel mode this background is replaced below by a transparent drawable.
            window.setBackgroundDrawable(
                ColorDrawable(
                    COUIContextUtil.a(
                        this@AccountWebViewActivity,
                        R.attr.couiColorBackgroundWithCard
                    )
                )
            )
            TranslucentBarUtil.applyTranslucentBar(window, this@AccountWebViewActivity)
            //set translucent status bar & nav bar - end
        }

        // 重置Activity的主题
        COUIThemeOverlay.h().a(this)

        //适配后台及大屏
        if(intent.getBooleanExtra("is_panel",false)){
            //panel样式初始化
            window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.transparent))
            setTheme(R.style.activity_noneAnimation)
            val webViewFragment = AccountPanelWebViewFragment()
            val panelFragment = COUIBottomSheetDialogFragment()
            // Not cancelable, so a cancel such as Back does not dismiss the sheet;
            // AccountPanelWebViewFragment handles Back itself.
            panelFragment.isCancelable=false
            panelFragment.u(false)
            panelFragment.x(webViewFragment)
            // AccountPanelWebViewFragment adds "is_panel" to these arguments and passes them on to
            // its inner AccountWebViewFragment; with no intent extras the arguments stay null.
            webViewFragment.arguments = intent.extras
            panelFragment.show(supportFragmentManager, "AccountWebViewFragment")
            //限定panel宽度
            AcScreenUtils.adjustPanelSize(this,panelFragment)
        }else{
            //普通样式初始化
            setContentView(R.layout.activity_layout_ac_webview)
            // On recreation the fragment manager restores the earlier fragment from saved state,
            // so adding another here would stack a duplicate.
            if (savedInstanceState == null) {
                //非panel form初始化
                intent?.extras?.let {
                    // Runs only when the intent carries extras; with none, the container stays
                    // empty.
                    addFragment(
                        this,
                        AccountWebViewFragment(),
                        R.id.fragment_container_view,
                        it,
                        true,
                    )
                }
            }
        }


        //感知Finish事件
        if (!mIsVerifyOrTeenage) {
            // getChannel creates the channel if absent, and as a BusMutableLiveData it marks the
            // current value as already seen by this new observer. Only values set after this point
            // can finish the activity, and the observer is tied to this activity's lifecycle.
            LiveEventBus.getInstance().getChannel("onFinishAll")?.observe(
                this@AccountWebViewActivity
            ) {
                if ("onFinishAll" == it) {
                    finish()
                }
            }
        }
    }

    /** This activity adds its own web fragment (in onCreate), not the container's default one. */
    override fun createFragment(): Fragment? = null

    /**
     * 添加Fragment
     */
    private fun addFragment(activity: FragmentActivity, fragment: Fragment?, rId: Int, bundle: Bundle?, addStack: Boolean) {
        if (fragment == null) return
        if (bundle != null){
            fragment.arguments = bundle
        }
        val ft = activity.supportFragmentManager.beginTransaction()
        try {
            if (addStack){
                ft.setCustomAnimations(
                    0,
                    R.anim.webview_slide_in_left,
                    0,
                    R.anim.webview_slide_out_right
                )
            }
            // commitAllowingStateLoss lets the commit go through even after the state is saved,
            // though the change can then be lost on restore; any exception is only printed.
            ft.replace(rId, fragment)
                .addToBackStack(null)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * In the verify or teenage flow, each added fragment gets the result, and a NavHostFragment
     * passes it to its child fragments instead of taking it itself. Outside that flow only the
     * superclass handling runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //验证流程返回处理
        if (mIsVerifyOrTeenage) {
            val fragmentList = supportFragmentManager.fragments
            for (fragment in fragmentList) {
                if (!fragment.isAdded) {
                    AccountLogUtil.log(TAG,"not is Add")
                    continue
                }
                if(fragment is NavHostFragment) {
                    val statusFragmentList = fragment.childFragmentManager.fragments
                    for (statusFragment in statusFragmentList) {
                        statusFragment.onActivityResult(requestCode, resultCode, data)
                    }
                } else {
                    fragment.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

}
