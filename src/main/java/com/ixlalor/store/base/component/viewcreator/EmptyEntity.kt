/*
 * Holds the text that an empty-state layout binds and shows.
 */
package com.ixlalor.store.base.component.viewcreator

class EmptyEntity(val emptyText: String)
