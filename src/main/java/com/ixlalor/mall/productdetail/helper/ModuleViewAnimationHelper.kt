/*
 * Changes the alpha of five product detail modules according to how much of each module's item
 * view is clipped in the RecyclerView. updateAnimatedModules runs the same calculation for each
 * module in turn and holds no state of its own.
 */
package com.ixlalor.mall.productdetail.helper

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.mall.productdetail.impl.adapter.ProductDetailAdapter

class ModuleViewAnimationHelper {

    // Fades the module's item view while it is partly cut off at the edge of the list
    private fun updateModuleAlpha(
        moduleId: Int,
        adapter: ProductDetailAdapter?,
        view: RecyclerView?
    ) {
        // moduleId is compared with a ModuleType ordinal, so reordering ModuleType's constants
        // changes which item matches. When no item matches, indexOfFirst gives -1 and the update
        // is skipped.
        val tradeInPosition = adapter?.data?.indexOfFirst { it.moduleId == moduleId }
        if(tradeInPosition != null && tradeInPosition >= 0){
            // This is null when the item has no laid-out view holder.
            val tradeInView = view?.findViewHolderForAdapterPosition(tradeInPosition)?.itemView
            if (tradeInView != null) {
                val rect = Rect()
                // getLocalVisibleRect returns false when no part of the view is visible, and alpha
                // is then left unchanged.
                if (tradeInView.getLocalVisibleRect(rect)) {
                    val height = tradeInView.height

                    if(height > 0) {
                        // When the top edge is visible and half or less of the view shows, alpha =
                        // 0.3 + fraction × 1.4. For example, 0.5 gives 1.0 and 0.25 gives 0.65.
                        if (rect.top == 0) {
                            if (rect.bottom / height.toFloat() <= 0.5F) {
                                tradeInView.alpha =
                                    0.3f + (rect.bottom / height.toFloat()) * 1.4f
                            }
                        } else if (rect.top > 0 && (rect.top / height.toFloat()) >= 0.3f) {
                            // When 30% or more of the top is clipped, alpha drops one-for-one: a
                            // clipped fraction of 0.3 gives 1.0 and 0.8 gives 0.5. Outside these
                            // two ranges, alpha keeps its previous value.
                            tradeInView.alpha =
                                1f - ((rect.top / height.toFloat()) - 0.3f) * 1
                        }
                    }
                }
            }
        }
    }

    fun updateAnimatedModules(adapter: ProductDetailAdapter?, view: RecyclerView?) {
        updateModuleAlpha(ModuleType.TRADE_IN_MODULE.ordinal, adapter, view)
        updateModuleAlpha(ModuleType.DISCOUNT_MODULE.ordinal, adapter, view)
        updateModuleAlpha(ModuleType.BANK_OFFER_MODULE.ordinal, adapter, view)
        updateModuleAlpha(ModuleType.BENEFITS_MODULE.ordinal, adapter, view)
        updateModuleAlpha(ModuleType.INSURANCE_MODULE.ordinal, adapter, view)
    }
}
