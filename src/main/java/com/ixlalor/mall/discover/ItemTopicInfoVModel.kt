package com.ixlalor.mall.discover

import androidx.databinding.ObservableField

/**
 * Every field starts null and has a private setter, so only this class can assign them.
 */
class ItemTopicInfoVModel {
    var title: ObservableField<*>? = null
        private set
    var cover: ObservableField<*>? = null
        private set
    var followCount: ObservableField<*>? = null
        private set
    var subtitle: ObservableField<*>? = null
        private set
    var readCount: ObservableField<*>? = null
        private set

    companion object
}
