package com.ixlalor.mall.productdetail.impl.component.specs.enum_

/** Row view types of the specs tree (the FAQ title rows share TITLE). */
enum class SpecsItemType(val value: Int) {
    TITLE(0),
    FEATURES(1),
    FEATURES_NAME(2),
    FEATURES_VALUE(3)
}
