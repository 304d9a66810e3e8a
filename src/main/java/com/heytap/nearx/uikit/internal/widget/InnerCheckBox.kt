package com.heytap.nearx.uikit.internal.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * A check box with three states: unchecked, partly checked and checked. A click moves a box that is not
 * checked to checked and a checked one to unchecked; the listener hears every change.
 */
open class InnerCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.checkboxStyle
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    /** Told when the state changes. */
    interface OnStateChangeListener {
        fun onStateChanged(buttonView: InnerCheckBox, state: Int)
    }

    private var currentState = 0
    private var listener: OnStateChangeListener? = null
    private var broadcasting = false

    init {
        // the base constructor may have checked the box before the fields above were set
        currentState = if (super.isChecked()) checkedState else uncheckedState
    }

    fun getState(): Int = currentState

    fun setState(state: Int) {
        if (currentState == state) return
        currentState = state
        super.setChecked(state == checkedState)
        refreshDrawableState()
        if (broadcasting) return
        broadcasting = true
        listener?.onStateChanged(this, state)
        broadcasting = false
    }

    fun setOnStateChangeListener(listener: OnStateChangeListener?) {
        this.listener = listener
    }

    override fun setChecked(checked: Boolean) {
        setState(if (checked) checkedState else uncheckedState)
    }

    override fun isChecked(): Boolean = super.isChecked()

    override fun toggle() {
        setState(if (currentState == checkedState) uncheckedState else checkedState)
    }

    companion object {
        val uncheckedState = 0
        val partialCheckedState = 1
        val checkedState = 2
    }
}
