/*
 * Empty class with no members; it declares no binding adapters.
 */
package com.ixlalor.store.base.component.bindingadapter

class RecyclerViewBindingAdapter
