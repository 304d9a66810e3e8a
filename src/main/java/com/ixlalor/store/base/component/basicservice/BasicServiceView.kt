/*
 * Builds a search box above a grid of service cells from one data-binding layout. Construction
 * inflates the layout and wires the grid and the EditText listeners. setData then binds a
 * BasicServiceEntity, sets the span count and fills the adapter. Typing, the IME search key and
 * focus loss switch bgColor between the white and red drawables and set errorTextShow. Searches
 * with non-blank text and grid clicks go to listeners that callers register.
 */
package com.ixlalor.store.base.component.basicservice

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.BasicServiceViewBinding
import com.ixlalor.store.base.component.faqs.OnItemClickListener

class BasicServiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var adapter: BasicServiceAdapter? = null
    private val binding: BasicServiceViewBinding
    private var onItemClickListener: OnItemClickListener? = null
    private var onSearchListener: OnSearchListener? = null
    private var itemDecoration: BasicServiceItemDecoration? = null
    /**
     * Starts as the phone white drawable even on a pad; only later writes pick the pad variant.
     */
    var bgColor: ObservableField<Drawable> = ObservableField(
        ResourcesUtils.getDrawable(
            R.drawable.btn_eaeaea_radius_2_bg,
        )
    )
    var errorTextShow: ObservableField<Boolean> = ObservableField(false)

    init {
        // Attaches the inflated layout to this view, so binding exists before init() reads
        // etSearch and recyclerView.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.basic_service_view,
            this,
            true
        )
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Hands this view to the layout binding as its serviceView variable.
        binding.setServiceView(this)
        init()
    }

    private fun initInputListeners() {
        inputView.isFocusable = true
        inputView.isFocusableInTouchMode = true
        // The box takes focus as soon as the view is built.
        inputView.requestFocus()

        inputView.setOnEditorActionListener {
                v, actionId, _ -> onEditorAction(v, actionId)
        }

        inputView.setOnFocusChangeListener { v, hasFocus ->
            onFocusChange(v, hasFocus)
        }

        inputView.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Blank text leaves any error state in place; the first non-blank change resets it
                // to white.
                if (inputText.isNotBlank()) {
                    bgColor.set(editWhiteBgDrawable)
                    errorTextShow.set(false)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    // Action id 3 is the IME search action
    private fun onEditorAction(v: TextView?, actionId: Int): Boolean {
        if (actionId == 3) {
            // Blank or whitespace-only input does not search; it switches to the red background
            // and shows the error text.
            if (inputText.isNotBlank()) {
                onSearchListener?.onSearchListener()
            } else {
                bgColor.set(editRedBgDrawable)
                errorTextShow.set(true)
            }
            // Returning true consumes the search action; any other action returns false and keeps
            // its default handling.
            return true
        }
        return false
    }

    private fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Losing focus always resets the error styling, whatever the text.
        if (!hasFocus) {
            bgColor.set(editWhiteBgDrawable)
            errorTextShow.set(false)
        }
    }

    private fun init() {
        setupRecyclerView()
        initInputListeners()
    }

    /**
     * Starts with 2 columns until setData sets the real count; the decoration is only created here
     * and is first attached in setData.
     */
    fun setupRecyclerView() {
        adapter = BasicServiceAdapter()
        // Clicks pass the adapter position to the registered OnItemClickListener; with none
        // registered they are dropped.
        adapter?.setOnItemClickListener { _, _, position ->
            onItemClickListener?.onItemClick(position)
        }
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
            adapter = this@BasicServiceView.adapter
        }
        val layoutManager = binding.recyclerView.layoutManager as GridLayoutManager
        itemDecoration = BasicServiceItemDecoration(layoutManager)
    }

    val inputView: EditText
        get() {
            return binding.etSearch
        }

    val inputText: String
        get() {
            return binding.etSearch.text.toString()
        }

    val editRedBgDrawable: Drawable?
        get() {
            // Each read fetches a fresh drawable and picks the pad variant when SplitUtils reports
            // a pad.
            return if (SplitUtils.isPad()) {
                ResourcesUtils.getDrawable(R.drawable.bg_cc000d_radius_2_bg_pad)
            } else {
                ResourcesUtils.getDrawable(R.drawable.bg_cc000d_radius_2)
            }
        }

    val editWhiteBgDrawable: Drawable?
        get() {
            return if (SplitUtils.isPad()) {
                ResourcesUtils.getDrawable(R.drawable.btn_eaeaea_radius_2_bg_pad)
            } else {
                ResourcesUtils.getDrawable(R.drawable.btn_eaeaea_radius_2_bg)
            }
        }

    fun setData(data: BasicServiceEntity) {
        binding.setEntity(data)
        val layoutManager = binding.recyclerView.layoutManager as GridLayoutManager
        // A pad outside a split window gets 4 columns; a phone or a split pad window gets 2.
        layoutManager.spanCount = if (SplitUtils.isPad() && !SplitUtils.isRealSpitWindow()) 4 else 2
        // Removing first keeps a single copy attached across repeated setData calls, and the grid
        // recomputes offsets for the new span count.
        itemDecoration?.let {
            // Remove and add it again
            binding.recyclerView.removeItemDecoration(it)
            binding.recyclerView.addItemDecoration(it)
        }
        adapter?.setList(data.contacts)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    fun setOnSearchListener(listener: OnSearchListener) {
        onSearchListener = listener
    }
}
