/*
 * Binds a list of ModuleResponse entries to product cards. Each row inflates module_product_layout
 * through data binding and gets a product entity built from its item, its position and the
 * adapter's pageName. The list is swapped through replaceItems, which clears it and then adds the
 * new entries with one full refresh.
 */
package com.ixlalor.mall.store.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.mall.store.R
import com.ixlalor.mall.store.api.response.ModuleResponse
import com.ixlalor.mall.store.databinding.ModuleProductLayoutBinding
import io.reactivex.disposables.CompositeDisposable

/**
 * pageName goes into every product entity this adapter builds.
 */
class AccessoryAdapter(private var pageName: String) : RecyclerView.Adapter<AccessoryViewHolder>() {

    private val items: MutableList<ModuleResponse> = mutableListOf()
    private var disposables: CompositeDisposable = CompositeDisposable()


    @SuppressLint("NotifyDataSetChanged")
    private fun addItems(elements: List<ModuleResponse>) {
        items.addAll(elements)
        notifyDataSetChanged()
    }

    /**
     * Uses the holder's adapterPosition instead of the position parameter, and skips binding when
     * the holder has no position.
     */
    override fun onBindViewHolder(viewHolder: AccessoryViewHolder, position: Int) {
        val currentPosition = viewHolder.adapterPosition
        if (currentPosition == RecyclerView.NO_POSITION) return
        val item = items[currentPosition]
        val productEntity = item.buildProductEntity(
            viewHolder.binding.root.context,
            currentPosition,
            pageName
        )
        viewHolder.binding.productView.setData(productEntity)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): AccessoryViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(viewGroup.context)
        val binding: ModuleProductLayoutBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.module_product_layout, viewGroup, false)
        return AccessoryViewHolder(binding)
    }

    /**
     * Only empties the list and does not notify; replaceItems relies on addItems for the refresh.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        items.clear()
    }

    fun replaceItems(elements: List<ModuleResponse>) {
        clear()
        addItems(elements)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    companion object
}
