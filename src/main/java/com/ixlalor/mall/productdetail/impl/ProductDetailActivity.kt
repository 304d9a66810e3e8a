/*
 * Hosts the product detail screen. startActivity packs a product id, a source tag and a
 * group-offer flag into intent extras. Both onCreateActivityFragment and onNewIntent read these
 * extras back and show a ProductDetailFragment built from them in R.id.root. The overrides supply
 * the base activity's layout, view model, app bar and navigation bar colour settings.
 * onActivityResult also passes results on to the Facebook callback manager when one exists.
 */
package com.ixlalor.mall.productdetail.impl

import android.app.Application
import android.content.Context
import android.content.Intent
import com.heytap.store.base.core.vm.EmptyBaseVModel
import com.heytap.store.platform.share.channel.facebook.FacebookConstants
import com.heytap.store.platform.tools.FragmentUtils
import com.heytap.store.platform.tools.SystemUIUtils
import com.ixlalor.mall.productdetail.impl.databinding.ActivityProductDetailBinding
import com.ixlalor.mall.productdetail.impl.fragment.ProductDetailFragment
import com.ixlalor.store.view.ScreenOrientationUnspecifiedBaseActivity

class ProductDetailActivity : ScreenOrientationUnspecifiedBaseActivity<EmptyBaseVModel, ActivityProductDetailBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_product_detail
    }

    override fun createViewModel(): EmptyBaseVModel {
        return EmptyBaseVModel()
    }

    override fun getPageName(): String {
        return javaClass.simpleName
    }

    override fun getNeedLoadingView(): Boolean {
        return false
    }

    override fun getNeedAppBar(): Boolean = true

    override fun isImmersivePage(): Boolean = false

    override fun onCreateActivityFragment() {
        SystemUIUtils.configureSystemUi(this, true)

        // Missing extras fall back to an empty id, an empty source and false, so a fragment is
        // still created when the activity is launched without them.
        val productId = intent.getStringExtra(PRODUCT_ID) ?: ""
        val isShowGroupOffer = intent.getBooleanExtra(IS_SHOW_GROUP_OFFER, false)
        val sourceFrom = intent.getStringExtra("source_from") ?: ""
        FragmentUtils.showFragment(supportFragmentManager, ProductDetailFragment.createInstance(productId, sourceFrom, isShowGroupOffer), R.id.root)
    }

    /**
     * When an intent is delivered to a running instance, a fresh fragment is built from the new
     * extras. A null intent gives the same empty defaults as at creation.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val productId = intent?.getStringExtra(PRODUCT_ID) ?: ""
        val isShowGroupOffer = intent?.getBooleanExtra(IS_SHOW_GROUP_OFFER, false) ?: false
        val sourceFrom = intent?.getStringExtra("source_from") ?: ""
        FragmentUtils.showFragment(supportFragmentManager, ProductDetailFragment.createInstance(productId, sourceFrom, isShowGroupOffer), R.id.root)
    }

    companion object {
        const val PRODUCT_ID = "product_id"
        const val IS_SHOW_GROUP_OFFER = "isShowGroupOffer"

        @JvmStatic
        fun startActivity(context: Context, productId: String, source: String, isShowGroupOffer: Boolean) {
            // An empty id starts nothing, so launches through this method always carry a non-empty
            // id.
            if (productId.isEmpty()) return
            val intent = Intent(context, ProductDetailActivity::class.java)
            // An Application context has no task of its own, so Android needs
            // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(PRODUCT_ID, productId)
            intent.putExtra("source_from", source)
            intent.putExtra(IS_SHOW_GROUP_OFFER, isShowGroupOffer)
            context.startActivity(intent)
        }
    }

    override fun getNavigationBarColor(): Int = com.ixlalor.store.R.color.color_dark_white

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The ?. call skips forwarding when getCallbackManager returns null.
        FacebookConstants.getCallbackManager()?.onActivityResult(requestCode, resultCode, data)
    }
}
