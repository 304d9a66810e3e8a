/*
 * Shows one web page inside a fragment. newInstance stores the URL in the fragment's arguments,
 * and showFragmentContentView later reads it back and loads it into the binding's youtubeWebView.
 * The layout id is resolved once through a lazy, the loading view is turned off, and the view
 * model holds no state.
 */
package com.ixlalor.mall.discover.fragment

import android.os.Bundle
import androidx.annotation.LayoutRes
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.heytap.store.base.core.vm.EmptyBaseVModel
import com.ixlalor.mall.discover.R
import com.ixlalor.mall.discover.databinding.FragmentYoutubeH5Binding

class YouTubeWebFragment :
    StoreBaseFragment<EmptyBaseVModel, FragmentYoutubeH5Binding>() {

    override fun getNeedLoadingView(): Boolean = false

    /**
     * Computed on the first getLayoutId call and reused after that.
     */
    private val layoutIdLazy = lazy { getYouTubeLayout() }

    private val pageName: String = YouTubeWebFragment::class.simpleName ?: ""

    @LayoutRes
    private fun getYouTubeLayout(): Int {
        val discoverLayoutId: Int = R.layout.fragment_youtube_h5

        return discoverLayoutId
    }

    override fun createViewModel(): EmptyBaseVModel {
        return EmptyBaseVModel()
    }

    override fun getLayoutId() = layoutIdLazy.value

    override fun getPageName(): String {
        return pageName
    }

    override fun showFragmentContentView() {
        super.showFragmentContentView()
        // If the arguments or the key are missing, url is null and nothing is loaded.
        val url = arguments?.getString(WEB_URL_DATE)
        url?.apply {
            // The base call runs first; if binding is still null here, the safe call skips the
            // load.
            binding?.youtubeWebView?.loadUrl(this)
        }
    }

    companion object {
        private const val WEB_URL_DATE = "url_data"
        /**
         * Use this instead of the constructor, because the URL is read only from the arguments.
         */
        fun newInstance(url: String): YouTubeWebFragment {
            val youtubeWebFragment = YouTubeWebFragment().apply {
                val bundle = Bundle()
                bundle.putString(WEB_URL_DATE, url)
                arguments = bundle
            }
            return youtubeWebFragment
        }
    }
}
