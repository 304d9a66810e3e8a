/*
 * Data for one recommended service row; every field has a default, so no-argument construction
 * works.
 */
package com.ixlalor.store.base.component.servicerec

data class RecommendViewEntity (
    // 标题
    var mainTitle: String? = null,
    var mainTitleColor: String? = null,
    var subTitle: String? = null, // 描述
    var subTitleColor: String? = null,
    var price: String? = null, // 价格,支付方式
    var bgUrl: String? = null,
    var link: String = ""
)
