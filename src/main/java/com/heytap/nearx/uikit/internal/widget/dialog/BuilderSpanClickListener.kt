/*
 * Relays a click on the statement's clickable span to the dialog's link-text listener; nothing
 * happens if no listener is set.
 */
package com.heytap.nearx.uikit.internal.widget.dialog

import com.heytap.nearx.uikit.internal.widget.NearClickableSpan

internal class BuilderSpanClickListener(private val builder : SecurityAlertDialog.Builder): NearClickableSpan.SpannableStrClickListener {

    override fun onClick() {
        var clickListenner=SecurityAlertDialog.getLinkTextClickListener(builder.dialog)
        clickListenner?.onLinkTextClick()
    }

}
