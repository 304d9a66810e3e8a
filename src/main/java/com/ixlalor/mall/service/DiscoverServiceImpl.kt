/*
 * Router-registered discover service that forwards new-topic requests unchanged to
 * NewTopicsActivity.launch; its init does nothing.
 */
package com.ixlalor.mall.service

import android.content.Context
import com.heytap.store.platform.htrouter.facade.annotations.Route
import com.ixlalor.discover.service.IDiscoverService
import com.ixlalor.mall.discover.NewTopicsActivity

@Route(path = "/discover/discoverService")
class DiscoverServiceImpl : IDiscoverService {
    /**
     * 启动发现页新话题页面
     */
    override fun startNewTopicActivity(
        context: Context,
        pageType: Int,
        titleName: String?,
        contentPoolCode: String,
        hashtagCode: String?
    ) {
        NewTopicsActivity.launch(context, pageType, titleName, contentPoolCode, hashtagCode)
    }

    /**
     * init is required by the interface and needs no setup here, so it is left empty.
     */
    override fun init(context: Context?) {

    }
}
