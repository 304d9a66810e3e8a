/*
 * Draws GRAPHIC country rows. onViewHolderCreated attaches a data binding to each new item view,
 * and convert fetches that binding, copies the item's selection into the provider's own
 * ObservableBoolean and sets the entity. initSelectedObserver links that flag to a 300 ms fade:
 * the view goes to full opacity when selected and to fully transparent otherwise.
 */
package com.ixlalor.store.account.adapter.country

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.store.account.R
import com.ixlalor.store.account.data.entity.CountryPickerEntity
import com.ixlalor.store.account.databinding.ItemCountryPickerOptionTestBinding

class ImageCountryItemProvider : BaseItemProvider<CountryPickerEntity>() {
    private val itemViewTypeLazy: Lazy<Int> = lazy {
        CountryPickerEntity.ItemType.GRAPHIC.value
    }
    private val layoutIdLazy: Lazy<Int> = lazy {
        R.layout.item_country_picker_option_test
    }

    /**
     * This one flag belongs to the provider and is shared by every row it binds, so it holds the
     * state of the row bound last.
     */
    private var selected = ObservableBoolean(false)

    override fun convert(helper: BaseViewHolder, item: CountryPickerEntity) {
        val binding = DataBindingUtil
            .getBinding<ItemCountryPickerOptionTestBinding>(helper.itemView)
        // ObservableBoolean notifies its callbacks only when the value actually changes, so
        // binding two rows with the same state in a row does not fire any fade.
        selected.set(item.isSelected.get())
        // The safe call skips the row when no binding is attached to its view.
        binding?.entity = item
    }

    // Fades the view in or out whenever the selected state changes
    private fun initSelectedObserver(view: View) {
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                animateAlpha(view, getSelectedAlpha())
            }
        }
        selected.addOnPropertyChangedCallback(callback)
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ItemCountryPickerOptionTestBinding>(viewHolder.itemView)
    }

    override val itemViewType: Int
        get() = itemViewTypeLazy.value

    override val layoutId: Int
        get() = layoutIdLazy.value

    /**
     * Maps selected to 1.0, which is opaque, and unselected to 0.0, which is transparent.
     */
    private fun getSelectedAlpha() = if (selected.get()) 1.0f else 0.0f

    private fun animateAlpha(view: View, alpha: Float) {
        view.animate().alpha(alpha).setDuration(300).start()
    }
}
