/*
 * Shows a bottom-anchored share sheet as its own activity. The share data arrives as a JSON string
 * extra and is parsed once in onCreateActivityFragment. Every button's click handler captures the
 * parsed entity. Each share button hands that entity to ShareUtils and then closes the sheet, and
 * tapping outside also closes it. finish drops the exit animation.
 */
package com.ixlalor.mall.view

import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.heytap.store.base.core.bean.ShareEntity
import com.heytap.store.base.core.vm.EmptyBaseVModel
import com.heytap.store.platform.tools.GsonUtils
import com.ixlalor.mall.sdk.R
import com.ixlalor.mall.sdk.databinding.DialogArticleShareBinding
import com.ixlalor.mall.util.ShareUtils
import com.ixlalor.store.view.ScreenOrientationUnspecifiedBaseActivity

class ShareDialogActivity : ScreenOrientationUnspecifiedBaseActivity<EmptyBaseVModel, DialogArticleShareBinding>() {

    companion object {
        /**
         * Intent extra key whose value must be a JSON-serialized ShareEntity string, since it is
         * read with getStringExtra and parsed with GsonUtils.
         */
        const val SHARE_DIALOG_ACTIVITY_SHARE_ENTITY = "shareEntity"
    }

    override fun getNeedAppBar(): Boolean =
        false

    override fun getNeedLoadingView(): Boolean =
        false

    override fun isImmersivePage(): Boolean =
        true

    override fun getLayoutId(): Int =
        R.layout.dialog_article_share

    override fun getPageName(): String =
        ShareDialogActivity::class.simpleName ?: ""

    override fun getNavigationBarColor(): Int =
        com.ixlalor.store.R.color.color_dark_white

    override fun onCreateActivityFragment() {
        // The window is stretched to full size and bottom-gravitated, so the root view covers the
        // whole screen and can take taps outside the sheet content.
        window.apply {
            //填充父容器
            setLayout(MATCH_PARENT, MATCH_PARENT)
            setGravity(Gravity.BOTTOM)
        }
        val shareEntity =
            GsonUtils.fromJson(intent?.getStringExtra(SHARE_DIALOG_ACTIVITY_SHARE_ENTITY)
                ?: "", ShareEntity::class.java)
        // A null entity also lands here, so the coin tip is hidden both when parsing yields
        // nothing and when coinValue is missing or empty.
        if (shareEntity?.coinValue.isNullOrEmpty()) {
            binding.shareContent.tvCoinTips.visibility = View.GONE
        } else {
            binding.shareContent.tvCoinTips.text =
                getString(com.ixlalor.store.R.string.str_share_to_get_conins, shareEntity?.coinValue)
            binding.shareContent.tvCoinTips.visibility = View.VISIBLE
        }
        binding.shareRoot.setOnClickListener { finish() }
        // An empty listener makes the content area clickable, so taps on it are consumed and don't
        // reach shareRoot's finish handler.
        binding.shareContent.llPlaceholder.setOnClickListener {
        }
        binding.shareContent.btnShareToTwitter.setOnClickListener {
            // A null entity skips sharing, but the sheet still closes.
            if (shareEntity != null) {
                ShareUtils.shareViaTwitter(shareEntity)
            }
            finish()
        }
        binding.shareContent.btnShareToFacebook.setOnClickListener {
            if (shareEntity != null) {
                ShareUtils.shareToFacebook(shareEntity)
            }
            finish()
        }
        binding.shareContent.btnShareToWhatsapp.setOnClickListener {
            if (shareEntity != null) {
                ShareUtils.shareViaWhatsApp(shareEntity)
            }
            finish()
        }
        binding.shareContent.btnCopyLink.setOnClickListener {
            if (shareEntity != null) {
                ShareUtils.copyLink(shareEntity)
            }
            finish()
        }
    }

    override fun finish() {
        super.finish()
        // Zero resources remove the exit animation on every close path, because all buttons and
        // the outside tap go through finish.
        overridePendingTransition(0, 0)
    }

    override fun createViewModel(): EmptyBaseVModel {
        return EmptyBaseVModel()
    }
}
