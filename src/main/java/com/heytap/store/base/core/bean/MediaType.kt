package com.heytap.store.base.core.bean

/** Kind of a media item, as the server names it. */
enum class MediaType(val type: String) {
    IMAGE("IMAGE"),
    VIDEO("VIDEO"),
}
