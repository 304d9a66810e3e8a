package com.ixlalor.mall.productdetail.impl.component.faq

import com.ixlalor.mall.productdetail.impl.component.specs.enum_.SpecsItemType

/** Row view types of the FAQ list; a title row uses the specs title type, as FaqTitleProvider does. */
enum class FAQItemType(val value: Int) {
    TITLE(SpecsItemType.TITLE.value),
    CONTENT(10)
}
