/*
 * Holds the title, info text and icon URL for one contact row.
 */
package com.ixlalor.store.base.component.contact

data class ContactItemViewEntity(
  var title: String?,
  var info: String?,
  var iconUrl: String?
)
