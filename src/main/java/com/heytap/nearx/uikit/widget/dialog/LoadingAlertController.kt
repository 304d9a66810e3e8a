/*
 * Picks the loading layout by theme type and, for theme type 2, widens the window to full width
 * after the base layout update.
 */
package com.heytap.nearx.uikit.widget.dialog

import android.view.ViewGroup

import com.heytap.nearx.uikit.NearManager
import com.heytap.nearx.uikit.R

class LoadingAlertController protected constructor() : AlertController(null, null, null) {

    override fun getLayoutId(): Int {
        layoutId = if (NearManager.isThemeType2()) R.layout.nx_alert_dialog_loading_theme2
        else R.layout.nx_color_spinner_alert_dialog_theme1
        return layoutId
    }

    override fun updateWindowLayout() {
        super.updateWindowLayout()
        if (NearManager.isThemeType2()) {
            window.attributes.let {
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                // Assigning the attributes back is what applies the new width to the window.
                window.attributes = it
            }
        }
    }

}
