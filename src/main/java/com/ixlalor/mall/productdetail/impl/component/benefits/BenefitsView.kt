/*
 * Compound view that inflates widget_benefits and shows benefit items in a vertical list.
 * BenefitsAdapter picks a row provider from each item's type value. setData binds the entity to
 * the layout and replaces the whole list. refreshItem redraws one row, so the caller must change
 * that item in place first.
 */
package com.ixlalor.mall.productdetail.impl.component.benefits

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.component.benefitsgift.BenefitsGiftItemProvider
import com.ixlalor.mall.productdetail.impl.component.radompurchase.RandomPurchaseItemProvider
import com.ixlalor.mall.productdetail.impl.databinding.WidgetBenefitsBinding

class BenefitsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Passing true attaches the inflated layout to this LinearLayout as its child.
     */
    private val binding: WidgetBenefitsBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.widget_benefits,
            this, true
        )
    private var entity : BenefitsEntity = BenefitsEntity()
    init {
        initRecyclerView()
    }

    private fun initRecyclerView() {
        binding.benefitsList.run {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = BenefitsAdapter()
        }
    }

    inner class BenefitsAdapter :
        BaseProviderMultiAdapter<BenefitItem>() {

        /**
         * Each provider reports its own itemViewType, and the adapter matches it against
         * BenefitItem.type.
         */
        init {
            addItemProvider(BenefitsOthersProvider())
            addItemProvider(BenefitsRedCoinsProvider())
            addItemProvider(BenefitsFreeInsuranceProvider())
            addItemProvider(BenefitsGiftItemProvider())
            addItemProvider(RandomPurchaseItemProvider())
        }

        override fun getItemType(data: List<BenefitItem>, position: Int): Int {
            // The item's type field alone decides which of the five registered providers draws the
            // row.
            return data[position].type
        }
    }

    /**
     * A null itemList is replaced by an empty list, which clears the rows.
     */
    fun setData(entity: BenefitsEntity) {
        this.entity = entity
        binding.apply {
            benefitsEntity = entity
            // Applies the new entity to the layout now rather than on the next frame.
            executePendingBindings()
        }
        (binding.benefitsList.adapter as BenefitsAdapter).setList(entity.itemList ?: listOf())
    }

    /**
     * The position is an index into the current adapter list.
     */
    fun refreshItem(position: Int) {
        (binding.benefitsList.adapter as BenefitsAdapter).notifyItemChanged(position)
    }

}
