/*
 * Preference category header whose spacing and title colour come from attributes read once in the
 * constructor. At bind time it settles the top padding, then passes the padding, margins and
 * colour to a delegate from the Delegates factory, which applies them to the bound views. The
 * theme type decides the default start margin, and the delegate supplies the dimension used as the
 * default top padding.
 */
package com.heytap.nearx.uikit.widget.preference

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceViewHolder
import com.heytap.nearx.uikit.NearManager
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.internal.widget.Delegates
import com.heytap.nearx.uikit.internal.widget.progress.NearPreferenceCategoryDelegate

open class NearPreferenceCategory @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.NearPreferenceCategoryStyle) :
        PreferenceCategory(context, attrs, defStyleAttr) {
    private val delegate: NearPreferenceCategoryDelegate
    /**
     * Marks the category that gets the default top padding when no paddingTop attribute is given.
     */
    private var isFirstCategory = false
    private var defaultTopPadding = 0
    //分类Padding
    private var paddingTop = 0
    private var paddingBottom = 0
    /**
     * Tells an explicit paddingTop, even 0, apart from an absent one; only the absent case is
     * recomputed at bind.
     */
    private var hasPaddingTop = false
    private var paddingStart = 0
    private var paddingEnd = 0
    private var allNeedPadding = false
    //分类Margins
    private var marginStart = 0
    private var marginStartFallback = 0
    private var marginStartDefault = 0
    private var marginEnd = 0
    //分类Title的ColorStateList
    private var titleColor: ColorStateList? = null

    init {
        delegate = Delegates.createNearPreferenceCategoryDelegate()
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NearPreferenceCategory,
                defStyleAttr, 0)
        isFirstCategory = typedArray.getBoolean(R.styleable.NearPreferenceCategory_nxIsFirstCategory, false)
        defaultTopPadding = context.resources.getDimensionPixelSize(delegate.getTopPaddingDimenRes())
        paddingTop = typedArray.getDimensionPixelSize(R.styleable.NearPreferenceCategory_android_paddingTop, 0)
        hasPaddingTop = typedArray.hasValue(R.styleable.NearPreferenceCategory_android_paddingTop)
        paddingBottom = typedArray.getDimensionPixelSize(R.styleable.NearPreferenceCategory_android_paddingBottom, 0)
        paddingStart = typedArray.getDimensionPixelSize(R.styleable.NearPreferenceCategory_android_paddingStart, 0)
        paddingEnd = typedArray.getDimensionPixelSize(R.styleable.NearPreferenceCategory_android_paddingEnd, 0)
        // Without the attribute, the start margin follows the theme: theme type 2 uses the theme2
        // dimension and other themes use the theme1 dimension. marginStartDefault and marginEnd
        // below fall back to the theme1 dimension whatever the theme.
        marginStart = typedArray.getDimensionPixelSize(R.styleable.NearPreferenceCategory_android_layout_marginStart,
                if (!NearManager.isThemeType2()) context.resources.getDimensionPixelSize(R.dimen.nx_preference_margin_theme1) else context.resources.getDimensionPixelSize(R.dimen.nx_preference_margin_theme2))
        marginStartFallback = typedArray.getDimensionPixelSize(R.styleable.NearPreferenceCategory_android_layout_marginStart,
                if (!NearManager.isThemeType2()) context.resources.getDimensionPixelSize(R.dimen.nx_preference_margin_theme1) else context.resources.getDimensionPixelSize(R.dimen.nx_preference_margin_theme2))
        marginStartDefault = typedArray.getDimensionPixelSize(R.styleable.NearPreferenceCategory_android_layout_marginStart,
                context.resources.getDimensionPixelSize(R.dimen.nx_preference_margin_theme1))
        marginEnd = typedArray.getDimensionPixelSize(R.styleable.NearPreferenceCategory_android_layout_marginEnd,
                context.resources.getDimensionPixelSize(R.dimen.nx_preference_margin_theme1))
        allNeedPadding = typedArray.getBoolean(R.styleable.NearPreferenceCategory_nxAllNeedPadding, false)
        // Passed to the delegate at construction, before any bind relies on it.
        delegate.setAllNeedPadding(allNeedPadding)
        // An explicit nxTextColor wins; otherwise the library's category title colour list is
        // used, resolved against the current theme.
        titleColor = if (typedArray.hasValue(R.styleable.NearPreferenceCategory_nxTextColor)) typedArray.getColorStateList(
                R.styleable.NearPreferenceCategory_nxTextColor)
        else context.resources.getColorStateList(R.color.NXcolor_preference_category_title,
                context.theme)
        typedArray.recycle()
    }

    @SuppressLint("RestrictedApi")
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // For example, with a defaultTopPadding of 24 px and no paddingTop attribute, the first
        // category gets 24 and every other category gets 0. An explicit paddingTop of 8 stays 8
        // for all. Because only the absent case is rewritten, repeated binds give the same value.
        if (!hasPaddingTop) paddingTop = if (isFirstCategory) defaultTopPadding else 0
        delegate.bindFirstCategory(holder, isFirstCategory, defaultTopPadding)
        delegate.bindTopPadding(holder, paddingTop, isFirstCategory)
        // Runs after the first-category and top-padding steps and receives the paddingTop settled
        // above.
        delegate.bindPadding(holder, paddingStart, paddingTop, paddingEnd, paddingBottom)
        // Applied only when a colour list was resolved.
        titleColor?.let {
            delegate.bindTitleColor(holder, it)
        }
        delegate.bindMargins(holder, marginStart, marginStartFallback, marginStartDefault, marginEnd)
    }
}
