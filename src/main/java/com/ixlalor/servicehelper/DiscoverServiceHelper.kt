/*
 * Gives static access to the discover service, resolved once through HTAliasRouter when the
 * companion loads; startNewTopic passes its arguments straight to the service and is a no-op when
 * the router returned null.
 */
package com.ixlalor.servicehelper

import android.content.Context

import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.ixlalor.discover.service.IDiscoverService

class DiscoverServiceHelper {

    companion object {
        private val service: IDiscoverService? =
            HTAliasRouter.getInstance().getService(IDiscoverService::class.java)


        /**
         * pageName defaults to an empty string, but an explicit null is forwarded unchanged, as is
         * a null showTopicId.
         */
        fun startNewTopic(
            context: Context,
            topicFrom: Int,
            showTopicId: String?,
            contentPoolCode: String,
            pageName: String? = ""
        ) {
            getService()?.startNewTopicActivity(
                context,
                topicFrom,
                showTopicId,
                contentPoolCode,
                pageName
            )
        }

        /**
         * 获取服务对象
         */
        fun getService(): IDiscoverService? {
            return service
        }
    }
}
