package com.ixlalor.mall.productdetail.impl.component.gallery

/**
 * Callbacks held by GalleryEntity and called by GalleryAdapter on item click and bind.
 */
internal interface GalleryAction{
    /**
     * @param position 点击位置
     * @param data 对应数据
     */
    fun itemClick(position: Int, data: GalleryItem)

    /**
     * 数据绑定回调
     */
    fun onBind(position: Int, data: GalleryItem)
}
