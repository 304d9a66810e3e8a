/*
 * Extends MainActivity and keeps the soft keyboard in the always-hidden state. The mode is set
 * after onCreate and set again after each configuration change the activity handles.
 */
package com.ixlalor.mall.view

import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager

class FoldDeviceFullMainActivity : MainActivity() {
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setHideInput()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHideInput()
    }

    fun setHideInput() {
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }


}
