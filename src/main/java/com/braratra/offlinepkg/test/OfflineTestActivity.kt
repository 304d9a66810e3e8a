/*
 * Drives OfflinePkgManager by hand from a screen. A switch turns the feature on or off, and two
 * buttons request package info and delete everything.
 */
package com.braratra.offlinepkg.test

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import com.braratra.offlinepkg.OfflinePkgManager
import com.braratra.offlinepkg.R

class OfflineTestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offline_test)
        // The switch is set from the current state before the listener is attached, so this
        // initial value does not call setEnabled.
        findViewById<SwitchCompat>(R.id.switcher_offline_pkg)!!.apply {
            isChecked = OfflinePkgManager.isEnabled()
            setOnCheckedChangeListener(::onSwitchToggled)
        }
        findViewById<Button>(R.id.btn_req_offline_pkg_info)!!.setOnClickListener(::onReqInfoClick)
        findViewById<Button>(R.id.btn_clear_offline_pkg)!!.setOnClickListener(::onClearClick)
    }

    /**
     * Each handler ignores its view argument and makes one OfflinePkgManager call.
     */
    private fun onSwitchToggled(button: CompoundButton, isChecked: Boolean) {
        OfflinePkgManager.setEnabled(isChecked)
    }

    private fun onReqInfoClick(click: View) {
        OfflinePkgManager.reqOfflinePkgInfo()
    }

    private fun onClearClick(click: View) {
        OfflinePkgManager.deleteAllForTest()
    }
}
