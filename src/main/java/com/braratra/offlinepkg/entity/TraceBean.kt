/*
 * Holds an immutable code and message pair that callers build only through create; toString
 * renders both fields inside braces.
 */
package com.braratra.offlinepkg.entity

import androidx.annotation.Keep

@Keep
class TraceBean private constructor(
    val code: Int,
    val msg: String
) {
    companion object {
        fun create(code: Int, msg: String) = TraceBean(code, msg)
    }

    override fun toString(): String {
        return "TraceBean{" +
            "code=" + code +
            ", msg='" + msg + '\'' +
            '}'
    }
}
