/*
 * Looks up a configured language text by key, removes heading tags from it, then parses the rest
 * as HTML into plain text.
 */
package com.ixlalor.mall.productdetail.utils

import android.text.Html
import com.ixlalor.store.global.ConfigManagerDataHelper

object DynamicConfigTextUtil {
    private fun htmlToPlainText(str: String?): String {
        // Heading tags for levels 1 to 6 are deleted outright, keeping their inner text, before
        // any HTML parsing.
        var replace = str?.replace("<h1>", "")?.replace("<h2>", "")?.replace("<h3>", "")
            ?.replace("<h4>", "")?.replace("<h5>", "")?.replace("<h6>", "")
        replace = replace?.replace("</h1>", "")?.replace("</h2>", "")?.replace("</h3>", "")
            ?.replace("</h4>", "")?.replace("</h5>", "")?.replace("</h6>", "")
        // Null input, or text left empty after stripping such as "<h1></h1>", returns "" without
        // calling Html.fromHtml.
        return if (replace == null || replace.isEmpty()) {
            ""
        } else {
            Html.fromHtml(replace, 63).toString()

        }
    }


    fun getDescriptionText(description: String): String {
        val value = ConfigManagerDataHelper.getLanguageText(description)
        return htmlToPlainText(value)
    }
}
