/*
 * Resolves a left and right spacing pair from absolute left/right values and relative start/end
 * values, given the layout direction. Absolute values are kept both as current and as explicit
 * fallbacks. Relative values, once set, take priority for any side they supply. Integer.MIN_VALUE
 * means "not given" throughout.
 */
package com.heytap.nearx.uikit.internal.utils

class RtlSpacingHelper {

    private var mLeft: Int = 0
    private var mRight: Int = 0
    private var explicitLeft: Int = 0
    private var explicitRight: Int = 0
    /**
     * MIN_VALUE marks start or end as unset, so that side falls back to the explicit absolute
     * value.
     */
    private var mStart = Integer.MIN_VALUE
    private var mEnd = Integer.MIN_VALUE

    private var isRtl: Boolean = false
    private var hasRelativeValues: Boolean = false

    /**
     * In RTL, start is the right side and end is the left side.
     */
    val start: Int
        get() = if (isRtl) mRight else mLeft

    val left: Int
        get() = mLeft

    val right: Int
        get() = mRight

    val end: Int
        get() = if (isRtl) mLeft else mRight

    /**
     * This clears hasRelativeValues, so a later direction change restores the explicit values
     * instead of the start/end ones.
     */
    fun setAbsolute(left: Int, right: Int) {
        hasRelativeValues = false

        if (left != Integer.MIN_VALUE) {
            this.mLeft = left
            this.explicitLeft = left
        }

        if (right != Integer.MIN_VALUE) {
            this.mRight = right
            this.explicitRight = right
        }
    }

    fun setDirection(isRtl: Boolean) {
        // Nothing is resolved again unless the direction actually changes.
        if (isRtl == this.isRtl) {
            return
        }

        this.isRtl = isRtl

        if (hasRelativeValues) {
            if (isRtl) {
                // Example: after setAbsolute(4, 8), setRelative(10, MIN_VALUE) and
                // setDirection(true), left falls back to explicitLeft 4 because end is unset, and
                // right becomes start 10.
                this.mLeft = if (mEnd != Integer.MIN_VALUE) mEnd else explicitLeft

                this.mRight = if (mStart != Integer.MIN_VALUE) mStart else explicitRight

            } else {

                this.mLeft = if (mStart != Integer.MIN_VALUE) mStart else explicitLeft

                this.mRight = if (mEnd != Integer.MIN_VALUE) mEnd else explicitRight
            }

        } else {
            this.mLeft = explicitLeft
            this.mRight = explicitRight
        }
    }

    fun setRelative(start: Int, end: Int) {
        this.mStart = start
        this.mEnd = end
        hasRelativeValues = true

        // start and end are applied at once for the current direction, and a MIN_VALUE argument
        // leaves that side unchanged.
        if (isRtl) {
            if (end != Integer.MIN_VALUE) {
                mLeft = end
            }
            if (start != Integer.MIN_VALUE) {
                mRight = start
            }

        } else {
            if (start != Integer.MIN_VALUE) {
                mLeft = start
            }
            if (end != Integer.MIN_VALUE) {
                mRight = end
            }
        }
    }

    companion object
}
