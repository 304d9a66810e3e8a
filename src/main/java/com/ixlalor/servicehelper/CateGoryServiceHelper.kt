/*
 * Gives static access to the category service, which HTAliasRouter resolves once when the
 * companion is first loaded; startCategory forwards to it and silently does nothing when no
 * service was found.
 */
package com.ixlalor.servicehelper

import android.content.Context

import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.ixlalor.category.ICategoryService

class CateGoryServiceHelper {

    companion object {
        private val service: ICategoryService? =
            HTAliasRouter.getInstance().getService(ICategoryService::class.java)


        fun startCategory(context: Context, source: String) {
            getService()?.startCategoryActivity(context, source)
        }

        /**
         * 获取服务对象
         */
        fun getService(): ICategoryService? {
            return service
        }
    }
}
