/*
 * An empty vertical or horizontal linear container with the standard view constructors.
 */
package com.ixlalor.store.base.component.account

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class AccountHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
}
