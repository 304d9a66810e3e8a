/*
 * Wraps a topic content response in observable fields for data binding. The no-argument
 * constructor leaves every field null, and the response constructor fills all five, turning null
 * text into empty strings.
 */
package com.ixlalor.mall.discover

import androidx.databinding.ObservableField
import com.ixlalor.mall.discover.api.response.TopicContentResponse

class ItemTopicInfoVModel() {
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

    /** A topic's header: its name, big picture, thumb-up count, description and view count. */
    constructor(response: TopicContentResponse) : this() {
        title = ObservableField(response.topicName.orEmpty())
        cover = ObservableField(response.topicBigPicUrl.orEmpty())
        // Prefers the server's preformatted count text and only falls back to the raw number's
        // toString() when that text is null.
        followCount = ObservableField(response.thumbsUpNumStr ?: response.thumbsUpNum.toString())
        subtitle = ObservableField(response.description.orEmpty())
        readCount = ObservableField(response.viewNumStr ?: response.viewNum.toString())
    }

    companion object
}
