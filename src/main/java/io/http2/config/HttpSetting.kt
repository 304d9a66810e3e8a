package io.http2.config

import android.content.Context
import android.webkit.WebSettings

interface HttpSetting {

    fun setting()

    fun formatChineseChar(str: String): String {
        val b = StringBuffer()
        for (i in 0 until str.length) {
            val c = str[i]
            //1.可打印的ASCII字符直接保留
            if (c.code in 0x20..0x7e) {
                b.append(c)
            } else {
                //2.其余字符统一转为Unicode转义
                val code = String.format("\\u%04x", c.code)
                b.append(code)
            }
        }
        return b.toString()
    }

    fun getUserAgent(context: Context): String {
        var safeUserAgent: String? = "";
        try {
            safeUserAgent = WebSettings.getDefaultUserAgent(context);
        } catch (e: Exception) {
            // A missing property yields an empty string.
            safeUserAgent = System.getProperty("http.agent") ?: "";
        }
        return formatChineseChar(safeUserAgent!!);
    }

}
