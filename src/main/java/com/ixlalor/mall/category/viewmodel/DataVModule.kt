/*
 * Holds a text label and an untyped data payload, exposed directly to Java as fields and also
 * through getter and setter methods.
 */
package com.ixlalor.mall.category.viewmodel

class DataVModule {
    @JvmField var data: Any? = null
    @JvmField var label: String = ""
    private var extra: String = ""
    private var timestamp: Long? = 0
    private var selected: Boolean? = false

    fun setLabel(label: String) {
        this.label = label
    }

    fun setData(data: Any?) {
        this.data = data
    }

    fun getLabel(): String = label

    fun getData(): Any? = data


}
