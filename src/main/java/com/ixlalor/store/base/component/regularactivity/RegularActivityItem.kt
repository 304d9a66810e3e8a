package com.ixlalor.store.base.component.regularactivity

/**
 * @param textColor 图片上文字的颜色
 * @param imgUrl  图片链接
 * @param contentDes 图片描述
 * @param clickUrl  点击后的跳转的链接
 * @param itemType 条目类型, 对应 RegularActivityAdapter 的 viewType
 * @param items 子条目数据 主要用来为卡片1大2普通排版(TwoCardViewHolder)使用
 */
data class RegularActivityItem(
    var textColor: Int = 0,
    var imgUrl: String= "",
    var contentDes: String = "",
    val clickUrl: String = "",
    var itemType: Int = -1,
    val items: MutableList<RegularActivityItem>? = null,
    val position: Int = 0
)
