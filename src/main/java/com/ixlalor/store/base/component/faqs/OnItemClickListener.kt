/*
 * Callback that receives the adapter position of a clicked FAQ row.
 */
package com.ixlalor.store.base.component.faqs

interface OnItemClickListener {
    fun onItemClick(position: Int)
}
