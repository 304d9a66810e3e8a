/*
 * Pairs a main title with the list of contact rows for ContactView.
 */
package com.ixlalor.store.base.component.contact

data class ContactViewEntity(
  var mainTitle: String?,
  var contacts: MutableList<ContactItemViewEntity>?
)
