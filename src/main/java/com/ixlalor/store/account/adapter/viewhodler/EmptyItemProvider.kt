/*
 * Fills slots for modules with nothing to show: view type -1 routes them here, and each holder
 * gets a bare Space with nothing to bind.
 */
package com.ixlalor.store.account.adapter.viewhodler

import android.view.ViewGroup
import android.widget.Space
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.store.account.data.repo.BaseModule

class EmptyItemProvider: BaseItemProvider<BaseModule>() {

    override val layoutId: Int
        get() = 0
    override val itemViewType: Int by lazy {
        emptyViewType()
    }

    /**
     * Enum ordinals are never negative, so -1 cannot clash with any view type taken from
     * ModuleType.
     */
    private fun emptyViewType(): Int {
        return -1
    }

    override fun convert(helper: BaseViewHolder, item: BaseModule) {

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        return BaseViewHolder(Space(context))
    }
}
