/*
 * Renders the category page's NPS questionnaire row. Each view holder's view is bound to its
 * data-binding class when created. On every bind, the questionnaire stored under
 * "questionnaireResponse" is read back and passed to the row's questionnaire window with the
 * category NPS type.
 */
package com.ixlalor.mall.category.provider

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.mall.category.R
import com.ixlalor.mall.category.databinding.ModuleCategoryNpsBinding
import com.ixlalor.mall.category.enums.ModuleType
import com.ixlalor.mall.category.viewmodel.DataVModule
import com.ixlalor.store.constant.NpsType
import com.ixlalor.store.datastore.EasyDataStore
import com.ixlalor.store.global.QuestionnaireVO

class CategoryNpsProvider : BaseItemProvider<DataVModule>() {

    /**
     * The hosting adapter sends rows whose item type equals this ordinal to this provider.
     */
    override val itemViewType =
        ModuleType.NPS_MODULE.ordinal
    override val layoutId = R.layout.module_category_nps

    override fun convert(helper: BaseViewHolder, item: DataVModule) {
        val binding = DataBindingUtil.getBinding<ModuleCategoryNpsBinding>(helper.itemView)
        val questionnaireResponse =
            EasyDataStore.getObject("questionnaireResponse", QuestionnaireVO::class.java)
        // The row's own data is not used; when nothing is stored, the window is left as it was.
        if (questionnaireResponse != null) {
            binding?.npsWindow?.showQuestionnaire(questionnaireResponse, NpsType.CATE_GORY.type)
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Creating the binding here is what lets getBinding in convert return non-null; without
        // it, the safe calls there skip all work.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        super.onViewHolderCreated(viewHolder, viewType)
    }

}
