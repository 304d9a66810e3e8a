/*
 * A preference that reads four padding values when it is constructed and hands them to a delegate
 * each time it is bound. It then sets up the summary TextView so that links inside it can be
 * clicked. Top and bottom padding default to 0, while start and end default to 20dp converted to
 * pixels. Binding first runs the superclass and the delegate, and only then configures the
 * summary, so a missing summary view skips just the link handling.
 */
package com.heytap.nearx.uikit.widget.preference

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.widget.TextView

import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder

import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.internal.widget.Delegates

/**
 * Preference whose summary shows a spannable string.
 */
open class NearSpannablePreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.preferenceStyle):
    Preference(context, attrs,defStyleAttr) {

    private val delegate = Delegates.createNearSpannablePreferenceDelegateDelegate()
    private var paddingTop = 0
    private var paddingBottom = 0
    private var mPaddingStart = 0
    private var mPaddingEnd = 0

    init {
        // Values are resolved from the XML attributes first, then from the theme style named by
        // defStyleAttr; a defStyleRes of 0 adds no further fallback.
        val a = context.obtainStyledAttributes(attrs, R.styleable.NearSpannablePreference, defStyleAttr,0);
        paddingTop = a.getDimensionPixelSize(
            R.styleable.NearSpannablePreference_android_paddingTop,0)
        paddingBottom = a.getDimensionPixelSize(
            R.styleable.NearSpannablePreference_android_paddingBottom,0)
        // The 20dp default becomes whole pixels, e.g. 60 px at a display density of 3.0.
        mPaddingStart = a.getDimensionPixelSize(
            R.styleable.NearSpannablePreference_android_paddingStart,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics).toInt())
        mPaddingEnd = a.getDimensionPixelSize(
            R.styleable.NearSpannablePreference_android_paddingEnd,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics).toInt())
        // Every value has already been copied into a field, so the array can be recycled here.
        a.recycle()
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // The padding is passed in the order start, top, end, bottom, not in the field declaration
        // order.
        delegate.onBindViewHolder(holder,mPaddingStart,paddingTop,mPaddingEnd,paddingBottom)
        // If the summary is absent or is not a TextView, the method returns early with no link
        // handling set up.
        val summaryView = holder.findViewById(android.R.id.summary)
        val summary: TextView?
        if (summaryView != null) {
            if (summaryView is TextView) {
                summary = summaryView
            } else {
                return
            }
        } else{
            return
        }
        val context = summary.context
        // A transparent highlight keeps a tapped link from flashing a colored background.
        summary.setHighlightColor(context.resources.getColor(android.R.color.transparent))
        // LinkMovementMethod is what routes taps to any ClickableSpan inside the summary text.
        summary.movementMethod = LinkMovementMethod.getInstance()
        summary.setOnTouchListener { _, event ->
            // keep the parent from intercepting touches meant for links in the summary
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE ->
                    summary.parent.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_UP ->
                    summary.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false lets the TextView and its movement method still receive the event
            // after the parent is told not to intercept.
            false
        }
    }

}
