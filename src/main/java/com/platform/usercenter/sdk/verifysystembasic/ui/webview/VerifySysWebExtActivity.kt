/*
 * Shows the verification web page, either as a bottom-sheet panel or as a full-screen fragment,
 * chosen by the boolean KEY_PANEL extra. onCreate first settles screen orientation through
 * fixOrientation, then applies the theme and layout. Only on a fresh start (no saved state) does
 * it show the panel or replace the container with the web fragment, passing the launch intent's
 * extras as fragment arguments. The uiMode captured at the end of onCreate is compared in
 * onConfigurationChanged, and any change closes the activity. Activity results are forwarded to
 * the added fragments, one level into a NavHostFragment's children.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.fragment.NavHostFragment
import com.garberex.appcompat.grid.COUIResponsiveUtils
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.garberex.appcompat.theme.COUIThemeOverlay
import com.garberex.appcompat.utils.COUIDisplayUtil
import com.garberex.responsiveui.config.ResponsiveUIConfig
import com.heytap.webpro.core.WebProActivity
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.tools.log.UCLogUtil
import java.lang.reflect.Field
import java.lang.reflect.Method

internal class VerifySysWebExtActivity : WebProActivity() {

    /**
     * The uiMode read at creation; onConfigurationChanged compares new configurations against it
     * to detect a switch such as dark mode.
     */
    private var uiMode = 0

    private var responsiveUIConfig: ResponsiveUIConfig? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the orientation is settled before the window is built; on
        // API 26 the platform rejects a fixed orientation for translucent or floating activities.
        fixOrientation()
        super.onCreate(savedInstanceState)
        COUIThemeOverlay.h().a(this)
        setContentView(R.layout.verify_sys_activity_layout_webview)

        if (responsiveUIConfig == null) {
            responsiveUIConfig = ResponsiveUIConfig.l(this)
        }

        // Panel mode puts the web fragment inside a non-cancelable bottom sheet over a transparent
        // window background, so nothing of the activity shows behind the sheet.
        if (intent.getBooleanExtra(KEY_PANEL, false)) {
            window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.transparent))
            val mVerifySysBasicWebExtFragment = VerifySysPanelWebExtFragment()
            val bottomSheetDialogFragment = COUIBottomSheetDialogFragment()
            bottomSheetDialogFragment.setCancelable(false)
            bottomSheetDialogFragment.u(false)
            bottomSheetDialogFragment.x(mVerifySysBasicWebExtFragment)
            mVerifySysBasicWebExtFragment.arguments = intent.extras

            // Arguments are set on every create, but the sheet is shown only on a fresh start
            // because the fragment manager restores an already shown sheet on recreation.
            if (savedInstanceState == null) {
                bottomSheetDialogFragment.show(
                    supportFragmentManager,
                    "VerifySysBasicWebExtFragment"
                )
            }
        } else {
            setContentView(R.layout.verify_sys_activity_layout_webview)
            // On recreation the restored fragment is kept, so replacing again would add a second
            // copy; with no extras nothing is added and the container stays empty.
            if (savedInstanceState == null) {
                intent?.let {
                    it.extras?.let { pargs ->
                        replaceFragment(
                            this,
                            VerifySysBasicWebExtFragment(),
                            R.id.fragment_container_view,
                            pargs,
                            false
                        )
                    }
                }
            }
        }
        // The !! throws if resources or configuration is null; the value seeds the comparison in
        // onConfigurationChanged.
        uiMode = resources?.configuration?.uiMode!!
    }

    /** This activity adds its own web fragment (below), not the container's default one. */
    override fun createFragment(): Fragment? = null

    /**
     * A null frag does nothing, and bundle overwrites the fragment's arguments only when non-null.
     * The replacement goes on the back stack and commitAllowingStateLoss lets it run even after
     * state is saved; exceptions are printed and swallowed. With anim true, enter and pop-enter
     * get no animation while exit and pop-exit use the slide resources.
     */
    private fun replaceFragment(
        activity: FragmentActivity,
        frag: Fragment?,
        containerViewId: Int,
        bundle: Bundle?,
        anim: Boolean
    ) {
        frag?.let {
            if (bundle != null) {
                frag.arguments = bundle
            }
            val ft: FragmentTransaction = activity.supportFragmentManager.beginTransaction()
            try {
                if (anim) {
                    ft.setCustomAnimations(
                        0,
                        R.anim.verify_sys_slide_in_left,
                        0,
                        R.anim.verify_sys_slide_out_right
                    )
                }
                ft.replace(containerViewId, it).addToBackStack(null)
                ft.commitAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go to each added fragment; for a NavHostFragment they go to its child fragments
        // instead of the host, and fragments not yet added are only logged.
        val fragmentList: MutableList<Fragment>? = supportFragmentManager.fragments
        fragmentList?.forEach {
            if (!it.isAdded) {
                UCLogUtil.info("VerifySysBasicWebExtFragment", "not is Add")
            } else if (it is NavHostFragment) {
                it.childFragmentManager.fragments.forEach { fragment ->
                    fragment.onActivityResult(requestCode, resultCode, data)
                }
            } else {
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any uiMode difference finishes the activity instead of re-rendering; the platform calls
        // this method only for changes the manifest declares as handled.
        if (newConfig.uiMode != uiMode) {
            uiMode = newConfig.uiMode
            finish()
        }
    }

    /**
     * 修复适配8.0上透明或浮动问题
     */
    private fun fixOrientation() {
        // Only on API 26 exactly and only for a translucent or floating theme is the orientation
        // reset to unspecified; every other case picks the orientation from screen size.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            val result = resetScreenOrientation()
            UCLogUtil.info(
                "VerifySysBasicWebExtFragment",
                "onCreate fixOrientation result = $result"
            )
        } else {
            setScreenPortraitBySmallWindow(this)
        }
    }

    /**
     * 通过反射系统隐藏的字段，将当前页面的 screenOrientation 重置为未指定
     */
    @SuppressLint("PrivateApi")
    private fun resetScreenOrientation(): Boolean {
        // Writes SCREEN_ORIENTATION_UNSPECIFIED into the Activity's private mActivityInfo by
        // reflection; returns true only if every step succeeded, and false after printing any
        // exception.
        var bool = false
        try {
            val activityInfo: Field =
                Activity::class.java.getDeclaredField("mActivityInfo")
            activityInfo.isAccessible = true
            val ap = activityInfo[this] as ActivityInfo
            ap.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            activityInfo.isAccessible = false
            bool = true
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return bool
    }

    /**
     * 通过反射方式调用hidden API
     */
    @SuppressLint("PrivateApi")
    private fun isTranslucentOrFloating(): Boolean {
        // Resolves the internal Window styleable array against this activity's theme and passes it
        // to the hidden static ActivityInfo.isTranslucentOrFloating; any lookup or invocation
        // failure yields false, which sends callers down the normal orientation path.
        var result = false
        try {
            //获取到styleable 属性
            //先反射style得到属性
            val styleableClass: Class<*> = Class.forName("com.android.internal.R\$styleable")
            val windowStyle: Field = styleableClass.getField("Window")
            val s = windowStyle[null] as IntArray
            //通过window白thems 属性获取结果
            val obtainStyledAttributesMethed =
                obtainStyledAttributes(s)
            //在反射获取ActivityInfo判断
            val method: Method = ActivityInfo::class.java.getMethod(
                "isTranslucentOrFloating",
                TypedArray::class.java
            )
            method.isAccessible = true
            // The method is static, so the receiver is null.
            result = method.invoke(null, *arrayOf<Any>(obtainStyledAttributesMethed)) as Boolean
            obtainStyledAttributesMethed.recycle()
            method.isAccessible = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // Uses the same API 26 check as fixOrientation: orientation requests are dropped and
        // logged there, and pass to the platform everywhere else.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            UCLogUtil.info(
                "VerifySysBasicWebExtFragment",
                "is not support setRequestedOrientation"
            )
        } else {
            super.setRequestedOrientation(requestedOrientation)
        }
    }

    // 小屏设置为竖屏，否则由用户决定方向
    fun setScreenPortraitBySmallWindow(activity: Activity) {
        UCLogUtil.debug(
            "VerifySysBasicWebExtFragment",
            "getRealScreenSize,0=" + COUIDisplayUtil.getScreenSize(activity)!![0] + ",1=" + COUIDisplayUtil.getScreenSize(
                activity
            )!![1]
        )
        // Passes the shorter side of the screen size as the smallest width, e.g. [1080, 2400]
        // gives 1080. Small screens are locked to portrait; larger ones follow the user's rotation
        // setting. The !! throws if the size array is null.
        val screenSize = COUIDisplayUtil.getScreenSize(activity)!!
        val smallestWidthDp = Math.min(screenSize[0], screenSize[1])
        if (COUIResponsiveUtils.isSmallScreen(activity, smallestWidthDp)) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
        }
    }

    /**
     * Intent extra keys. ApkInfoUtil writes KEY_PANEL as a nullable Boolean; getBooleanExtra reads
     * a missing or null value as false.
     */
    companion object {
        //web的url地址
        const val KEY_WEB_URL = "key_web_url"

        //是否是半屏webview
        const val KEY_PANEL = "key_is_panel"

        const val KEY_BRAND = "key_brand"

        //是否打开 JSSdk
        const val KEY_OPEN_SDK = "key_open_sdk"
    }

}
