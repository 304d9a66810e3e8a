/*
 * Discover toolbar data: title, icon string and optional service toolbar settings.
 */
package com.ixlalor.store.base.component.toolbar

data class ToolBarEntity(
    var title: String? = "",
    var icon: String? = "",
    var serviceToolBarEntity: ServiceToolBarEntity? = null
)
