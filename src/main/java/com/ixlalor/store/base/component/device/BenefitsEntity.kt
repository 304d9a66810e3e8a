/*
 * Holds one benefit row's title and icon; either may be null.
 */
package com.ixlalor.store.base.component.device

data class BenefitsEntity(
    val title: String?,
    val icon: String?)
