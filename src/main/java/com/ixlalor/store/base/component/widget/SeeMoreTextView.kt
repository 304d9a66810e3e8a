/*
 * A collapsible text block: the content shows at most maxLine lines, and a "see more" label
 * switches between that limit and unlimited lines, telling an optional listener the new state. A
 * second text view, lineCountText, holds the same text, and its line count decides whether the
 * label is shown at all. setText resets everything to the collapsed state, and the label's
 * visibility is checked again once after the first layout pass through post.
 */
package com.ixlalor.store.base.component.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.ViewSeemoreBinding

class SeeMoreTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_MAX_LINES = 3
    }

    interface ActionMoreListener {
        fun actionMore(more: Boolean)
    }

    private var binding: ViewSeemoreBinding? =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_seemore, this, true)

    private var maxLine = DEFAULT_MAX_LINES

    private var listener: ActionMoreListener? = null

    private var expanded = false

    init {
        setupListeners()
    }

    private fun setupListeners() {
        binding?.seeMoreText?.setOnClickListener { toggleExpanded() }
        // Posted so the check runs after layout, when lineCount reflects the measured text; before
        // layout it reads 0 here and the label stays hidden.
        post { updateSeeMoreVisibility() }
    }

    private fun toggleExpanded() {
        if (expanded) {
            binding?.contentText?.maxLines = maxLine
            binding?.seeMoreText?.text = context.getString(R.string.see_more)
        } else {
            binding?.contentText?.maxLines = Int.MAX_VALUE
            binding?.seeMoreText?.text = context.getString(R.string.see_less)
        }
        // The listener receives the state being entered, true when expanding, before the flag
        // flips.
        listener?.actionMore(!expanded)
        expanded = !expanded
    }

    private fun updateSeeMoreVisibility() {
        val lineCount = binding?.lineCountText?.lineCount ?: 0
        if (lineCount > maxLine) {
            binding?.seeMoreText?.visibility = View.VISIBLE
        } else {
            binding?.seeMoreText?.visibility = View.GONE
        }
    }

    fun setFont(typeface: Typeface?) {
        typeface?.let {
            binding?.contentText?.typeface = it
        }
    }

    fun setMaxLine(lineCount: Int) {
        // Zero or negative counts are ignored, and a new limit takes effect on the next setText or
        // collapse.
        if (lineCount > 0) {
            maxLine = lineCount
        }
    }

    fun setSeeMoreListener(listener: ActionMoreListener) {
        this.listener = listener
    }

    fun setText(text: String) {
        binding?.contentText?.text = text
        binding?.lineCountText?.text = text
        binding?.seeMoreText?.text = context.getString(R.string.see_more)
        binding?.contentText?.maxLines = maxLine
        expanded = false
        val lineCount = binding?.lineCountText?.lineCount ?: 0
        if (lineCount > maxLine) {
            binding?.seeMoreText?.visibility = View.VISIBLE
        } else {
            binding?.seeMoreText?.visibility = View.GONE
        }
    }
}
