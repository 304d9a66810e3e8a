/*
 * Registers the static default creators that SmartRefreshLayout uses for its refresh header and
 * load-more footer. Pull-to-refresh shows RefreshLoadingVModel and load-more shows
 * LoadMoreLoadingVModel.
 */
package com.ixlalor.mall.context.initializer

import android.app.Application
import com.heytap.store.base.core.initializer.ApplicationInitializer
import com.heytap.store.base.core.initializer.ApplicationInitializerCreator
import com.ixlalor.store.viewmodel.LoadMoreLoadingVModel
import com.ixlalor.store.viewmodel.RefreshLoadingVModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class SmartRefreshApplicationInitializer : ApplicationInitializer  {

    companion object : ApplicationInitializerCreator<SmartRefreshApplicationInitializer>{

        override fun createInitializer(parameter: Map<*, *>) =
            SmartRefreshApplicationInitializer().apply {

            }
    }

    override fun initialize(application: Application) {

        // Each creator gets the context of the layout that asks for it. Both creators must be set
        // before a layout first needs a header or footer.
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            LoadMoreLoadingVModel(context)
        }
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            RefreshLoadingVModel(context)
        }
    }

}
