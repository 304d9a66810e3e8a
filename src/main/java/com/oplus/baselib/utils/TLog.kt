/*
 * Wraps Android's Log.w behind a private on/off switch.
 */
package com.oplus.baselib.utils

import android.util.Log

/**
 * 1、尽量不要打印不必要的log。
 * 2、log打印使用统一标准的tag（例如使用模块的className或其它能够快速查找该模块代码的tag）。
 */
object TLog {
    /**
     * Defaults to false, so warn drops messages until this is set true.
     */
    private var enabled = false

    fun warn(tag: String = "TLog", msg: String = "", t: Throwable) {
        if (!enabled) {
            return
        }
        Log.w(tag, msg, t)
    }


}
