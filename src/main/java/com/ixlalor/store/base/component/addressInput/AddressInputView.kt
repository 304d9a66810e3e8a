/*
 * Wraps a Material text input and turns its text, keyboard, focus and end-icon events into calls
 * on the current entity's AddressInputAction. Listeners are attached once at construction and read
 * entity only when an event fires, so setData swaps the callbacks without re-registering anything.
 * The end-icon listener is installed only by setData, and only for a custom icon that has a
 * drawable.
 */
package com.ixlalor.store.base.component.addressInput

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import com.google.android.material.textfield.TextInputLayout
import com.heytap.store.platform.tools.KeyboardUtils
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.AddressInputLayoutBinding

internal class AddressInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached before init runs, so the listeners set up there find the edit field;
     * the stroke color comes from a selector, so the outline can follow the field's state.
     */
    private var binding = DataBindingUtil
        .inflate<AddressInputLayoutBinding>(
            LayoutInflater.from(context),
            R.layout.address_input_layout,
            this,
            true,
        ).apply {
            inputLayout?.setBoxStrokeColorStateList(
                AppCompatResources.getColorStateList(
                    context,
                    R.color.selector_add_address_input
                )
            )
        }

    private val inputView get() = binding?.inputEdit

    private val inputLayout get() = binding?.inputLayout

    /**
     * The default has no action, so events before setData call nothing.
     */
    var entity : AddressInputEntity = AddressInputEntity()

    init {
        setupFocusListener()
        setupTextWatcher()
        setupEditorActionListener()
    }

    private fun setupTextWatcher() {
        inputView?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Fires after any edit that leaves the field empty or whitespace only,
                    // including setInput(""); deleting the last character of "A" calls
                    // actionClear.
                    if (s.isNullOrBlank()) {
                        entity.action?.actionClear()
                    }
                }
            }
        )
    }

    private fun setupEditorActionListener() {
        inputView?.setOnEditorActionListener() { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                (actionId == EditorInfo.IME_NULL && event?.keyCode == KeyEvent.KEYCODE_ENTER)) {
                // A hardware Enter reports both its down and its up; only the down submits.
                if (event?.action != KeyEvent.ACTION_UP) {
                    // A soft keyboard's Done usually arrives with a null event, so event?.action
                    // is null rather than ACTION_UP and it submits.
                    KeyboardUtils.hideSoftInput(v)
                    entity.action?.actionInputDone(v.text.toString())
                }
                // Done and both halves of Enter are consumed so no default handling also runs;
                // other actions such as Next return false.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    private fun setupFocusListener() {
        inputView?.setOnFocusChangeListener() { _, hasFocus ->
            if (!hasFocus) {
                // Reports entity.input, not the edit field's text that getInput reads.
                entity.action?.actionFocusRemoved(entity.input)
            }
        }
    }

    // Only a custom end icon forwards its clicks to the entity's action.
    private fun setupEndIcon() {
        if (entity.endIconMode != TextInputLayout.END_ICON_CUSTOM) return
        // Posting sets the listener after setData has also handed the entity to the binding, so it
        // comes after whatever the binding applies.
        inputLayout?.post {
            setEndIconListener()
        }
    }

    private fun setEndIconListener(){
        inputLayout?.setEndIconOnClickListener {
            entity.action?.actionEndIconClick(binding?.inputEdit)
        }
    }

    fun getInput() : String = binding?.inputEdit?.text?.toString() ?: ""

    fun showError(message : String) {
        inputLayout?.error = message
    }

    fun setData(entity: AddressInputEntity){
        this.entity = entity
        // Zero minimums let the end icon keep its drawable's own size instead of the widget's
        // default minimum.
        if(entity.endIcon != null){
            inputLayout?.findViewById<ImageView>(com.google.android.material.R.id.text_input_end_icon)?.minimumHeight = 0
            inputLayout?.findViewById<ImageView>(com.google.android.material.R.id.text_input_end_icon)?.minimumWidth = 0
            setupEndIcon()
        }
        binding?.setEntity(entity)
    }

    fun setInput(text : String){
        binding?.inputEdit?.setText(text)
    }
}
