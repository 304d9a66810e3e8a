/*
 * Factory functions that give each themed widget a new delegate object on every call; @JvmStatic
 * lets Java callers use them as static methods on Delegates. The two preference factories always
 * build the same class, whatever the theme. The category factory picks one of five classes from
 * the NearManager theme checks.
 */
package com.heytap.nearx.uikit.internal.widget

import com.heytap.nearx.uikit.NearManager
import com.heytap.nearx.uikit.internal.widget.preference.NearPreferenceCategoryTheme1
import com.heytap.nearx.uikit.internal.widget.preference.NearPreferenceCategoryTheme2
import com.heytap.nearx.uikit.internal.widget.preference.NearPreferenceCategoryTheme3
import com.heytap.nearx.uikit.internal.widget.preference.NearPreferenceCategoryTheme4
import com.heytap.nearx.uikit.internal.widget.preference.NearPreferenceCategoryTheme5
import com.heytap.nearx.uikit.internal.widget.preference.NearPreferenceDelegate
import com.heytap.nearx.uikit.internal.widget.preference.NearSpannablePreferenceDelegate
import com.heytap.nearx.uikit.internal.widget.progress.NearPreferenceCategoryDelegate

/** Makes the delegate of the current theme for each themed widget. */
object Delegates {

    @JvmStatic
    fun createNearPreferenceDelegateDelegate(): NearPreferenceDelegate = NearPreferenceDelegate()

    @JvmStatic
    fun createNearSpannablePreferenceDelegateDelegate(): NearSpannablePreferenceDelegate = NearSpannablePreferenceDelegate()

    /**
     * The checks run top to bottom and the first true one wins, so the theme order is 2, 3, 4, 5.
     * When none of them holds, theme 1 is the fallback, so at least one class is always returned.
     */
    @JvmStatic
    fun createNearPreferenceCategoryDelegate(): NearPreferenceCategoryDelegate = when {
        NearManager.isThemeType2() -> NearPreferenceCategoryTheme2()
        NearManager.isThemeType3 -> NearPreferenceCategoryTheme3()
        NearManager.isThemeType4 -> NearPreferenceCategoryTheme4()
        NearManager.isThemeType5 -> NearPreferenceCategoryTheme5()
        else -> NearPreferenceCategoryTheme1()
    }
}
