/*
 * Holds the state of a bottom action bar for one piece of content: like and save counts with the
 * user's own flags, share text and link, content and pool codes, three optional callbacks and the
 * button labels.
 */
package com.ixlalor.mall.discover.component.feed.bottomBar

import com.ixlalor.servicehelper.AppServiceHelper

/**
 * Every property is a var with a default, so an instance can be created empty and filled in field
 * by field.
 */
data class BottomBarEntity(
    var likeNum: Long? = 0,
    var collectNum: Long? = 0,
    var isUserLike: Boolean = false,
    var isUserCollect: Boolean = false,
    var shareUrl: String? = "",
    var shareDescription: String? = "",
    var title: String? = "",
    var source: String? = "",
    var shareCallBack: (() -> Unit)? = null,
    var linkCallBack: (() -> Unit)? = null,
    var collectCallBack: (() -> Unit)? = null,
    var contentCode: String? = "",
    var contentPoolCode: String? = "",
    var pageName: String? = "",
    // Labels default to the localized strings provided by the app service.
    var strLike:String? = AppServiceHelper.getLocalString()?.strLikeDesc,
    var strSave:String? = AppServiceHelper.getLocalString()?.strSaveDesc,
    var strShare:String? = AppServiceHelper.getLocalString()?.strShareDesc
)
