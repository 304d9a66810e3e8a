/*
 * Declares a router-provided service contract that opens a new topic screen from a page type,
 * title, content pool code and hashtag code.
 */
package com.ixlalor.discover.service

import android.content.Context
import com.heytap.store.platform.htrouter.facade.template.IProvider

interface IDiscoverService : IProvider {
    fun startNewTopicActivity(context: Context, pageType: Int, titleName: String?, contentPoolCode: String, hashtagCode:String?)
}
