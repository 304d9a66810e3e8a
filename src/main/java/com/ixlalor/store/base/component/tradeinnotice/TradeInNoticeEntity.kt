/*
 * Plain holder for the text and optional tap callback that TradeInNoticeView shows.
 */
package com.ixlalor.store.base.component.tradeinnotice

data class TradeInNoticeEntity(
    var des: String = "",
    var valueText: String = "",
    var btnName: String = "",
    var actionCallBack: (() -> Unit)? = null
)
