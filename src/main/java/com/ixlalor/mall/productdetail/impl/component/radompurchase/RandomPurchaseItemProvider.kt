/*
 * Binds random-purchase benefit rows to RandomPurchaseView and collapses or restores them in
 * response to easy-upgrade promo events. Construction subscribes to the RxBus event on the main
 * thread, and each event changes the row height through a delayed applyHeight. rootView and
 * benefitItem hold the last row bound by convert. Events that arrive before any bind, or for an
 * item view of another type, therefore change nothing.
 */
package com.ixlalor.mall.productdetail.impl.component.radompurchase

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.postDelayed
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.api.response.EUPromoInfo
import com.ixlalor.mall.productdetail.impl.component.benefits.BenefitItem
import com.ixlalor.mall.productdetail.impl.component.benefits.BenefitType

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo

class RandomPurchaseItemProvider: BaseItemProvider<BenefitItem>() {


    /**
     * itemViewType and layoutId return these values, so the adapter matches BenefitItem rows to
     * this provider and inflates this layout for them.
     */
    private val itemType = BenefitType.RANDOM_PURCHASE.value
    private val layoutRes = R.layout.detail_benefits_random_purchase
    private var rootView: View? = null
    private var benefitItem: BenefitItem? = null
    private val compositeDisposable = CompositeDisposable()

    init {
        observeEasyUpgrade()
    }

    private fun observeEasyUpgrade() {
        RxBus.get().receiveEvent("rx_event_easy_upgrade", EUPromoInfo::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                onEasyUpgradeInfo(it)
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("initEasyUpgradeObserver"))
            .addTo(compositeDisposable)

    }

    private fun onEasyUpgradeInfo(info: EUPromoInfo) {
        // A null or empty activityCode restores the row, and any other value collapses it to
        // height 0. A blank code such as "  " collapses the row without clearing picked products,
        // while a non-blank code also clears them.
        val isFold = info.activityCode.isNullOrEmpty()
        adjustHeight(isFold)
        if (!info.activityCode.orEmpty().isBlank()) {
            (rootView as? RandomPurchaseView)?.clearPickedProducts()
        }
    }

    private fun adjustHeight(isFold: Boolean) {
        // applyHeight runs later through postDelayed(100) rather than during the event or bind
        // call.
        postDelayed(100) {
            applyHeight(isFold)
        }
    }

    private fun applyHeight(isFold: Boolean) {
        val params = rootView?.layoutParams as? RecyclerView.LayoutParams ?: return
        if(!isFold) {
            // A zero height hides the row while it stays in the adapter's list.
            params.height = 0
            rootView?.layoutParams = params
        } else {
            // The row is restored only if it is currently collapsed. It gets WRAP_CONTENT back, and the
            // item is rebound at its position, or at 0 when none is returned.
            if(rootView?.layoutParams?.height == 0) {
                params.height = RecyclerView.LayoutParams.WRAP_CONTENT
                rootView?.layoutParams = params
                getAdapter()?.notifyItemChanged(getAdapter()?.getItemPosition(benefitItem) ?: 0)
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: BenefitItem) {
        this.benefitItem = item
        if(helper.itemView is RandomPurchaseView) {
            rootView = helper.itemView
            item.randomPurchaseEntity?.let {
                (helper.itemView as RandomPurchaseView).setData(it)
            }
        }
        // Rebinding restores a collapsed row. The notifyItemChanged call then triggers a second
        // convert, which finds the height already WRAP_CONTENT, so the cycle stops.
        adjustHeight(true)
    }

    override val itemViewType: Int get() {
        return itemType
    }

    override val layoutId: Int get() {
        return layoutRes
    }
}
