/*
 * Builds a two-line styled text: a title at 42px in one colour, a newline, then a description at
 * 48px in another colour.
 */
package com.ixlalor.mall.productdetail.impl.component.delivery

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

fun buildTitleDescription(title:String,desc:String):SpannableStringBuilder{
    val spannableStringBuilder = SpannableStringBuilder(title)
    val fontSize = AbsoluteSizeSpan(42)
    val fontColor = ForegroundColorSpan(Color.parseColor("#8C000000"))
    spannableStringBuilder.setSpan(fontSize, 0, title.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
    spannableStringBuilder.setSpan(fontColor,0,title.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

    spannableStringBuilder.append("\n")
    spannableStringBuilder.append(desc)

    val descFontSize = AbsoluteSizeSpan(48)
    val descFontColor = ForegroundColorSpan(Color.parseColor("#D9000000"))
    // The description spans start at title.length so they also cover the newline. For example,
    // title "Fast" and desc "Mon" give "Fast\nMon", with spans from 4 to 8, the full length.
    spannableStringBuilder.setSpan(descFontSize, title.length , title.length + desc.length + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
    spannableStringBuilder.setSpan(descFontColor,title.length, title.length + desc.length + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
    return spannableStringBuilder

}
