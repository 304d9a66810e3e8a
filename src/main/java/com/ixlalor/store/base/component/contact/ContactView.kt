/*
 * Shows a titled list of contacts. setData hands the whole entity to the layout binding and hands
 * its contacts to a ContactAdapter in a vertical list. A tap on a row is passed on by position to
 * the OnItemClickListener most recently given to setOnItemClickListener.
 */
package com.ixlalor.store.base.component.contact

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.ContactViewBinding
import com.ixlalor.store.base.component.faqs.OnItemClickListener

class ContactView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val binding: ContactViewBinding =
    DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.contact_view, this, true)

  private var adapter: ContactAdapter? = null
  private var itemClickListener: OnItemClickListener? = null

  init {
    // Gives the view full width and content height by default.
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    setupRecyclerView()
  }

  fun setupRecyclerView() {
    adapter = ContactAdapter().apply {
      // The listener is read when a row is tapped, so a listener set after construction still
      // receives clicks.
      setOnItemClickListener { adapter, view, position -> itemClickListener?.onItemClick(position) }
    }

    binding.list.apply {
      layoutManager = LinearLayoutManager(context)
      adapter = this@ContactView.adapter
      addItemDecoration(ContactItemDecoration())
    }
  }

  fun setData(data: ContactViewEntity) {
    binding.contact = data
    // contacts may be null, and it goes to the adapter unchanged.
    adapter?.setList(data.contacts)
  }

  fun setOnItemClickListener(listener: OnItemClickListener) {
    this.itemClickListener = listener
  }
}
