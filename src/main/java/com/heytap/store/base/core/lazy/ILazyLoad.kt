package com.heytap.store.base.core.lazy

/** A page that loads its data only when first shown. */
interface ILazyLoad {
    fun lazyLoadData()
}
