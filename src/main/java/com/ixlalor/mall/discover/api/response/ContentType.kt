/*
 * Lists the content kinds, each paired with a lowercase string value.
 */
package com.ixlalor.mall.discover.api.response

enum class ContentType(var value: String) {
    ARTICLE("article"),
    VIDEO("video")
}
