/*
 * Supplies a blank Space row for view type -1 and binds nothing to it.
 */
package com.ixlalor.store.service.adapter.viewholder

import android.view.ViewGroup
import android.widget.Space
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.store.service.data.repo.ServiceModule

class EmptyItemProvider : BaseItemProvider<ServiceModule>() {
  /**
   * Enum ordinals start at zero, so -1 never collides with the view type of a provider keyed on a
   * ModuleType ordinal.
   */
  override val itemViewType by lazy {
    -1
  }

  override val layoutId: Int = 0

  override fun convert(helper: BaseViewHolder, item: ServiceModule) {
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    val view = Space(context)
    return BaseViewHolder(view)
  }
}
