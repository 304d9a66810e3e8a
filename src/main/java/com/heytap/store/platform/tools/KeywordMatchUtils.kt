package com.heytap.store.platform.tools

/**
 * 关键字校验
 */
object KeywordMatchUtils {
}
