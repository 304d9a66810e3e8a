package com.ixlalor.mall.productdetail.impl.component.productbottombar

/** Action behind the highlighted part of the bottom bar hint. */
enum class HintActionType {
    NOTIFY_ME
}
