package com.ixlalor.store.base.component.singleimge

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.SingleImgeLayoutBinding

class PadSingleImageAdapter :
    BaseQuickAdapter<SingleImageEntity, BaseDataBindingHolder<SingleImgeLayoutBinding>>(R.layout.single_imge_layout) {
    // The binding's first pass sets the buttons' click listeners to null, so it runs here, before
    // the adapter registers its child clicks on them.
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseDataBindingHolder<SingleImgeLayoutBinding> =
        super.onCreateDefViewHolder(parent, viewType).also { it.dataBinding?.executePendingBindings() }

    override fun convert(holder: BaseDataBindingHolder<SingleImgeLayoutBinding>, item: SingleImageEntity) {
        // The binding is assigned first because the action is read back through it. onBind is
        // skipped when the holder has no data binding.
        holder.dataBinding?.singleImage = item
        holder.dataBinding?.singleImage?.action?.onBind(item)
    }
}
