/*
 * Pairs each font style with a font file name and a font resource id. OnePlusFontUtils caches
 * loaded typefaces by file name, so entries that name the same file share one Typeface.
 */
package com.ixlalor.store.font

import com.ixlalor.store.R

enum class OnePlusFont(var value: Pair<String,Int>) {
    SANS_REGULAR(Pair("one_plus_regular.ttf", R.font.one_plus_regular)),
    SANS_BOLD(Pair("one_plus_bold.ttf", R.font.one_plus_bold)),
    SANS_MEDIUM(Pair("one_plus_medium.ttf", R.font.one_plus_medium)),

    //特殊：暂时未使用自定义字体文件,用普通字体代替，暂时需要开发自己注意大小和加粗
    SANS_DISPLAY_LIGHT_300(Pair("one_plus_regular.ttf", R.font.one_plus_regular)),
    /**
     * Like the entry above, each entry from here down reuses the regular file and resource, so it
     * resolves to the same cached Typeface as SANS_REGULAR.
     */
    SANS_DISPLAY_REGULAR_NORMAL(Pair("one_plus_regular.ttf", R.font.one_plus_regular)),
    SANS_DISPLAY_MEDIUM_500(Pair("one_plus_regular.ttf", R.font.one_plus_regular)),
    SANS_TEXT_EXTRA_LIGHT_200(Pair("one_plus_regular.ttf", R.font.one_plus_regular)),
    SANS_TEXT_LIGHT_300(Pair("one_plus_regular.ttf", R.font.one_plus_regular)),
    SANS_TEXT_REGULAR_NORMAL(Pair("one_plus_regular.ttf", R.font.one_plus_regular)),
    SANS_TEXT_MEDIUM_500(Pair("one_plus_regular.ttf", R.font.one_plus_regular)),
    SANS_TEXT_MEDIUM_ITALIC_500(Pair("one_plus_regular.ttf", R.font.one_plus_regular)),
    SANS_TEXT_BOLD_700(Pair("one_plus_regular.ttf", R.font.one_plus_regular)),
}
