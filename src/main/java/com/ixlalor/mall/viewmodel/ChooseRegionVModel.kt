/*
 * Builds the texts for a region-choice dialog as observable fields that a layout can bind to, and
 * fills every one of them once in init from string resources and RegionHelper. The current-region
 * button names RegionHelper's country, and the continue button names the country of the store
 * whose storeViewCode was passed in. The privacy line becomes a Spanny with two clickable terms
 * that open web pages. This class sets visible only to false and never changes isConfirmed.
 */
package com.ixlalor.mall.viewmodel

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.databinding.ObservableField
import com.binaryfork.spanny.Spanny
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.mall.util.RegionHelper
import com.ixlalor.mall.webview.CommonWebActivity
import com.ixlalor.store.R
import com.ixlalor.store.dispatcher.Dispatcher
import com.ixlalor.app.res.R as AppResR
import com.ixlalor.mall.sdk.R as SdkR

/**
 * 选择国家提示
 */
class ChooseRegionVModel(
    context: Context,
    private val storeViewCode: String
) : BaseViewModel() {

    /**
     * 标题
     */
    val title = ObservableField<String>()

    /**
     * 弹窗内容
     */
    val contentText = ObservableField<String>()

    /**
     * 使用默认区域内容
     */
    val currentButtonText = ObservableField<String>()

    /**
     * 继续按钮内容
     */
    val continueText = ObservableField<String>()

    /**
     * 隐私协议内容
     */
    val privacyText = ObservableField<Spanny>()

    val visible = ObservableField<Boolean>()

    /**
     * super.updateDrawState runs first so the default link styling is applied, and then the colour
     * is replaced with the terms colour and underlining is set. A click opens url in
     * CommonWebActivity with the context captured here.
     */
    private fun getTermsClickableSpan(context: Context, url: String): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                CommonWebActivity.openUrl(context, url)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ResourcesUtils.getColor(SdkR.color.color_general_setting_terms)
                ds.isUnderlineText = true
            }
        }
    }

    /**
     * The result reads: string, space, terms text linked to the user agreement, space, "and" text,
     * space, policy text linked to the privacy policy. The "_in" link resources are used only when
     * appType is 0.
     */
    private fun buildPrivacyText(context: Context, string: String?): Spanny {
        val apptype = Dispatcher.getDispatcher().appType
        val privacyPolicyLink = if (apptype == 0) {
            AppResR.string.str_privacy_policy_link_in
        } else {
            AppResR.string.str_privacy_policy_link
        }
        val userAgreementLink = if (apptype == 0) {
            AppResR.string.str_user_agreement_link_in
        } else {
            AppResR.string.str_user_agreement_link
        }
        return Spanny(string)
            .append(" ")
            .append(ResourcesUtils.getString(R.string.choose_region_dialog_privacy_terms),
                getTermsClickableSpan(
                    context,
                    ResourcesUtils.getString(userAgreementLink)
                )
            )
            .append(" ")
            .append(ResourcesUtils.getString(R.string.choose_region_dialog_and))
            .append(" ")
            .append(ResourcesUtils.getString(R.string.choose_region_dialog_privacy_policy),
                getTermsClickableSpan(
                    context,
                    ResourcesUtils.getString(privacyPolicyLink)
                )
            )
    }

    /**
     * Walks regions, then countries, then stores, and treats null country or store lists as empty.
     * It returns the countryName of the first store matching storeViewCode. When nothing matches
     * or the name is null it returns "", and the continue text then ends in a bare space.
     */
    private fun findCountryName(): String {
        val regions = RegionHelper.getInstance().getRegions()
        for (region in regions) {
            for (country in region.countries ?: emptyList()) {
                for (store in country.store ?: emptyList()) {
                    if (store.storeViewCode == storeViewCode) {
                        return store.countryName ?: ""
                    }
                }
            }
        }
        return ""
    }

    var isConfirmed = false

    /**
     * This block must stay below the field declarations, because Kotlin runs initializers in
     * declaration order and the fields would still be null here.
     */
    init {
        visible.set(false)
        val resources = ResourcesUtils
        title.set(resources.getString(R.string.choose_region_dialog_title))
        contentText.set(resources.getString(R.string.choose_region_dialog_content))
        // For example, if the button string is "Stay" and the country is "India", the result is
        // "Stay (India)".
        currentButtonText.set(resources.getString(R.string.choose_region_dialog_current_button) + " (" + RegionHelper.getInstance().getCountryName() + ")")
        continueText.set(resources.getString(R.string.choose_region_dialog_continue_button) + " " + findCountryName())
        privacyText.set(buildPrivacyText(context, resources.getString(R.string.choose_region_dialog_privacy_text)))

    }
}
