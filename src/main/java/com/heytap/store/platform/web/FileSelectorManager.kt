/*
 * Holds one private mutable map with Any keys and values, starting empty.
 */
package com.heytap.store.platform.web

object FileSelectorManager {


    //文件选择器
    private var cache: MutableMap<Any, Any> = mutableMapOf()

}
