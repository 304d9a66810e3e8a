/*
 * Sets the pressed highlight of the statement text view for touches on one clickable span, given
 * by its start offset and length. Each touch point is mapped to a character offset and compared
 * with the span bounds.
 */
package com.heytap.nearx.uikit.internal.widget.dialog

import android.view.MotionEvent
import android.view.View

internal class BuilderTouchListener(
    private val builder : SecurityAlertDialog.Builder,
    private val spanStart: Int,
    private val spanLength: Int
): View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        }
        val action = event.actionMasked

        val x = event.x
        val y = event.y
        val textX = x
        val textY = y

        val textOff = SecurityAlertDialog.getStatementTextView(builder.dialog).getOffsetForPosition(textX, textY)

        // Presses outside the clickable span are consumed without highlighting the text
        var isOutSpan = textOff <= spanStart
        // Offsets at or before spanStart, or at or past its end, count as outside; with spanStart
        // 4 and spanLength 6, only offsets 5 to 9 are inside.
        isOutSpan = isOutSpan or (textOff >= spanStart + spanLength)
        when (action) {
            MotionEvent.ACTION_DOWN -> if (isOutSpan) {
                return true
            } else {
                SecurityAlertDialog.getStatementTextView(builder.dialog)?.isPressed = true
                SecurityAlertDialog.getStatementTextView(builder.dialog)?.invalidate()
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                SecurityAlertDialog.getStatementTextView(builder.dialog)?.isPressed = false
                // On release or cancel the highlight is cleared, and the redraw is posted 70 ms
                // later.
                SecurityAlertDialog.getStatementTextView(builder.dialog)?.postInvalidateDelayed(70)
            }
        }

        // Returning false leaves the event to the text view's own handling; only out-of-span downs
        // are consumed above.
        return false
    }
}
