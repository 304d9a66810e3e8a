package com.ixlalor.mall.discover.api.response

import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import com.ixlalor.store.base.component.bean.CardBottomBarEntity
import com.ixlalor.store.base.component.bean.CardTitleEntity
import com.ixlalor.store.base.component.feed.FeedContentEntity
import com.ixlalor.store.base.component.feed.FeedItemEntity
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson uses. Keys absent
 * from the JSON keep these defaults, but an explicit null still overwrites them: for example,
 * pictureUrls becomes null rather than empty. Parcelize writes only these constructor properties,
 * so state held in BaseModuleData is not carried through a Parcel.
 */
@Parcelize
data class ModuleResponse(

    @SerializedName("id") private var id: Int = 0,

    @SerializedName("action") var action: ActionResponse? = null,

    @SerializedName("title") private var title: String? = null,

    @SerializedName("mediaWidth") private var mediaWidth: Int? = null,

    @SerializedName("mediaHeight") private var mediaHeight: Int? = null,

    @SerializedName("moduleId") var moduleId: String? = null,

    // 发布时间
    @SerializedName("publishTime") private var publishTime: Long? = null,

    @SerializedName("profilePhotoUrl") private var profilePhotoUrl: String? = null,

    // 用户名
    @SerializedName("username") private var username: String? = null,

    // 描述
    @SerializedName("description") private var description: String? = null,

    @SerializedName("type") var type: String? = null,

    @SerializedName("coverImageUrl") private var coverImageUrl: String? = null,

    @SerializedName("viewCount") var viewCount: Int = 0,

    @SerializedName("thumbsUpCount") var thumbsUpCount: Int = 0,

    @SerializedName("viewCountFormatted") private var viewCountFormatted: String? = null,

    @SerializedName("thumbsUpCountFormatted") private var thumbsUpCountFormatted: String? = null,

    @SerializedName("videoUrl") private var videoUrl: String? = null,

    @SerializedName("pictureUrls") private var pictureUrls: List<String>? = listOf(),

    // 是否点赞
    @SerializedName("whetherThumbsUp") private var whetherThumbsUp: Boolean = false,
    @SerializedName("mainTitle") private var mainTitle: String? = null,
    @SerializedName("subTitle") private var subTitle: String? = null,
    @SerializedName("mediaUrl")private var mediaUrl:String? = null,
    @SerializedName("topic")private var topic: String? = null,
    @SerializedName("topicId")private var topicId: String? = null,
    // read by the older discover page (DiscoverViewModel): a picture post's pictures, a post's plain url
    @SerializedName("pictures") var pictures: List<String>? = null,
    @SerializedName("url") var url: String? = null,
    // the module's kind (ModuleType), which the older discover page's feed leaves topic modules out by
    @SerializedName("moduleType") var moduleType: String? = null,

    ) : BaseModuleData() {

    /** The card the older discover page binds (FeedAdapter), built from the fields above by prepareData. */
    @IgnoredOnParcel
    @Transient
    var feedEntity = FeedItemEntity()

    /** Whether the user has thumbed the post up, kept in the card so a rebind shows it. */
    var thumbUp: Boolean
        get() = feedEntity.bottomEntity.hasThumbsUp
        set(value) {
            feedEntity.bottomEntity.hasThumbsUp = value
        }

    /** Builds feedEntity: the author and description, the counts, the topic and the media. */
    fun prepareData() {
        feedEntity = FeedItemEntity(
            CardTitleEntity(profilePhotoUrl.orEmpty(), username.orEmpty(), description.orEmpty()),
            CardBottomBarEntity(
                viewCount, thumbsUpCount, thumbsUpCountFormatted ?: thumbsUpCount.toString(),
                viewCountFormatted ?: viewCount.toString(),
                whetherThumbsUp, publishTime, topic.orEmpty(), topicId.orEmpty()
            ),
            FeedContentEntity(
                type.orEmpty(), coverImageUrl.orEmpty(), title.orEmpty(), videoUrl ?: url.orEmpty(),
                mediaWidth ?: 1080, mediaHeight ?: 1080, pictures ?: pictureUrls
            )
        )
    }
}
