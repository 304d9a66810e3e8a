package com.ixlalor.store.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.reflect.TypeToken
import com.heytap.store.base.core.util.json.Gsons
import com.ixlalor.store.view.banner.BenefitBanner
import com.ixlalor.store.view.banner.BenefitBannerAdapter
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener

/**
 * The membership benefit banner a React Native page embeds: the pages come as a JSON array of
 * BenefitBanner, and page changes go to the listener.
 */
class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val banner = Banner<BenefitBanner, BenefitBannerAdapter>(context)
    private var pageChangeListener: OnPageChangeListener? = null

    init {
        banner.isAutoLoop(false)
        addView(banner, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setPageChangeListener(listener: OnPageChangeListener) {
        pageChangeListener = listener
        banner.addOnPageChangeListener(listener)
    }

    /** Shows the banners in jsonString (a JSON array), starting at currentIndex. */
    fun setData(jsonString: String?, currentIndex: Int) {
        val list: List<BenefitBanner> = try {
            Gsons.fromJson<List<BenefitBanner>?>(jsonString, object : TypeToken<List<BenefitBanner>>() {}.type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
        banner.setAdapter(BenefitBannerAdapter(list), false)
        if (list.isNotEmpty()) {
            banner.setCurrentItem(currentIndex.coerceIn(0, list.size - 1), false)
        }
    }
}
