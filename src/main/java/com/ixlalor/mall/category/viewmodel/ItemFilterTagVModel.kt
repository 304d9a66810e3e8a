/*
 * Binds one filter tag to a row, copying its name and checked flag into observables at
 * construction. toggle then keeps the option object and the observable in step.
 */
package com.ixlalor.mall.category.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.heytap.store.platform.mvvm.BaseViewModel
import com.ixlalor.mall.category.api.response.FilterTagResponse

class ItemFilterTagVModel(private val option: FilterTagResponse) :
    BaseViewModel() {

    @JvmField var listener: ((FilterTagResponse) -> Unit)? = null
    private val label = ObservableField<String>()
    private val checked = ObservableBoolean()

    fun getLabel() = label

    fun getChecked() = checked
    init {
        label.set(option.optName)
        checked.set(option.isChecked)
    }

    /**
     * The option object is flipped first and the observable copies it, so every call, including an
     * uncheck, notifies the listener with the changed option.
     */
    fun toggle() {
        option.isChecked = !option.isChecked
        checked.set(option.isChecked)
        listener?.invoke(option)
    }

    fun setListener(listener: ((FilterTagResponse) -> Unit)?) {
        this.listener = listener
    }
}
