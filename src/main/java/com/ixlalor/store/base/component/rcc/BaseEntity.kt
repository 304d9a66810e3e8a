/*
 * One list item: two titles, a url and an optional click callback.
 */
package com.ixlalor.store.base.component.rcc

data class BaseEntity(val mainTitle: String?,
                      val subTitle: String?,
                      val url: String?,
                      var clickCallback: (() -> Unit)?)
