package com.ixlalor.store.view

import android.content.pm.ActivityInfo
import androidx.databinding.ViewDataBinding
import com.heytap.store.base.core.activity.StoreBaseActivity
import com.heytap.store.platform.mvvm.BaseViewModel

/** A StoreBaseActivity that follows the device's orientation instead of locking phones to portrait. */
abstract class ScreenOrientationUnspecifiedBaseActivity<VM : BaseViewModel, T : ViewDataBinding> : StoreBaseActivity<VM, T>() {
    override fun changeScreenOrientation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}
