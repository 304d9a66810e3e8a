/*
 * Carries one video item's data between Android components: type, id and media URL, like and
 * collect flags with their counts, display and link fields, and a position value. @Parcelize
 * generates the Parcelable writing and reading code.
 */
package com.ixlalor.mall.discover.photoview

import android.os.Parcelable
import com.heytap.store.base.core.bean.ActionResponse
import kotlinx.parcelize.Parcelize

@Parcelize
class VideoEntity(
    val videoType: String,
    var videoId: String? = "",
    val mediaUrl: String,
    var liked: Boolean = false,
    var likeNum: Long = 0,
    var collected: Boolean = false,
    var collectNum: Long = 0,
    var iconUrl: String? = null,
    var skipText: String? = null,
    var skipUrl: ActionResponse? = null,
    var title: String? = null,
    var description: String? = null,
    var detailsUrl: String? = null,
    var contentCode: String? = "",
    var contentPoolCode: String? = "",
    var curPosition: Long = 0L
) : Parcelable
