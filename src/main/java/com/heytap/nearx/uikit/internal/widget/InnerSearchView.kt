/*
 * Wraps the appcompat SearchView so callers can reach its child views directly and learn when the
 * query field is clicked. Construction looks up the container, the cancel, close and more buttons
 * and the query field by id in the inflated layout. The query field must be an
 * InnerSearchAutoComplete. That subclass wraps every click listener it is given, so a
 * NearSearchView.OnSearchViewClickListener, stored through setOnSearchViewClickListener, runs
 * after the normal click handling.
 */
package com.heytap.nearx.uikit.internal.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import androidx.annotation.RestrictTo
import androidx.appcompat.widget.SearchView
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.widget.NearSearchView
import kotlin.jvm.JvmOverloads

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class InnerSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.searchViewStyle
) : SearchView(context, attrs, defStyleAttr) {
    /**
     * Assigned in init. The cast to InnerSearchAutoComplete fails at construction if the layout's
     * search_src_text view is of another type.
     */
    private val innerSearchAutoComplete: InnerSearchAutoComplete
    val searchAutoComplete: AutoCompleteTextView
        get() = innerSearchAutoComplete
    /**
     * These properties are non-null, so a layout that lacks any of these ids throws during
     * construction rather than leaving a null field.
     */
    val container: ViewGroup = findViewById(R.id.container)
    val navButton: ImageView = findViewById(R.id.animated_cancel)
    val closeButton: ImageView = findViewById(R.id.search_close_btn)
    val moreButton: ImageView = findViewById(R.id.more_button)

    init {
        innerSearchAutoComplete = findViewById(R.id.search_src_text)
    }

    /**
     * The listener is only invoked from WrapperListener, so it fires only once some click listener
     * has been set on the query field.
     */
    fun setOnSearchViewClickListener(listener: NearSearchView.OnSearchViewClickListener){
        innerSearchAutoComplete.onSearchViewClickListener = listener
    }


    class InnerSearchAutoComplete : SearchAutoComplete {
        var onSearchViewClickListener: NearSearchView.OnSearchViewClickListener? = null

        constructor(context: Context) : super(context) {}

        constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

        constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
            context,
            attrs, defStyle
        )

        /**
         * Every listener is wrapped, null included. The field therefore always gets a non-null
         * listener, and the search view callback still fires when no real listener was given.
         */
        override fun setOnClickListener(listener: View.OnClickListener?) {
            super.setOnClickListener(WrapperListener(listener))
        }

        inner class WrapperListener(listen: View.OnClickListener?) : View.OnClickListener {
            private var wrappedListener: View.OnClickListener? = listen

            /**
             * The wrapped listener runs before onSearchViewClick. The outer field is read at click
             * time, so a listener set after setOnClickListener still takes effect.
             */
            override fun onClick(v: View?) {
                wrappedListener?.onClick(v)
                onSearchViewClickListener?.onSearchViewClick()
            }
        }

        // Never consume keys before the IME sees them
        override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
            // Returning false without calling super also bypasses whatever the superclass does
            // before the IME.
            return false
        }
    }

}
