package com.heytap.store.base.core.service

import android.content.Context
import com.heytap.store.base.core.bean.IBindInfo
import com.heytap.store.platform.htrouter.facade.template.IProvider

/** The app services the base layer asks the router for (route /service/appService, AppServiceImpl). */
interface IAppService : IProvider {
    fun getCurrentStoreDomain(): String

    fun getStoreViewCode(): String

    fun getDeviceBindInfo(context: Context, result: IBindInfo)
}
