/*
 * Holds the optional text, colours, links and click callback that a ribbon view binds to.
 */
package com.ixlalor.mall.productdetail.impl.component.ribbon

data class ProductRibbonEntity(
	var icon: String? = null,
	var content: String? = null,
	var backgroundUrl: String? = null,
	var textColor: String? = null,
	var link: String? = null,
	var uriText: String? = null,
	var callback: (() -> Unit)? = null
)
