/*
 * Fetches area host configuration through one cloud-config controller and passes each result or
 * error to a callback. On construction, the controller is given a network-availability callback
 * that reads AreaManager's flag. fetchHost picks a country code, builds an AreaHostService from
 * the controller, subscribes on the io scheduler and fills a Response for the callback.
 */
package com.oplus.nearx.globalurl

import com.oplus.nearx.cloudconfig.CloudConfigCtrl
import com.oplus.nearx.cloudconfig.observable.Scheduler
import com.oplus.nearx.globalurl.entity.Response
import com.oplus.nearx.net.INetworkCallback

/**

 * 具备多地区、多产品的域名配置

 */
class AreaContext(cloudConfig: CloudConfigCtrl) {

    /**
     * 配置文件
     */
    @Volatile
    private var cloudConfig: CloudConfigCtrl

    /**
     * 获取地区hosts
     */
    fun fetchHost(configCode: String, countryCode: String?, isLongLink: Boolean, callBack: CallBack) {
        // The lock is the class object, so fetches from every AreaContext instance are serialized,
        // not just calls on this one.
        synchronized(AreaContext::class.java) {
            // One Response serves every emission of this subscription. A later value or error
            // overwrites the result and message seen by earlier callbacks.
            val response = Response()

            // A null or empty countryCode falls back to the controller's conditionKey. For
            // example, "" becomes conditionKey.
            val cc = if (countryCode.isNullOrEmpty()) {
                cloudConfig.conditionKey
            } else {
                countryCode
            }
            val areaHostService = cloudConfig.createConfigService(AreaHostService::class.java, configCode, 1) as AreaHostService
            areaHostService.observeHost(mapOf("countryCode" to cc))
                    .subscribeOn(Scheduler.io).run {
                        // isLongLink only decides between subscribeUnbound and subscribeBound. The
                        // success and error handlers are the same in both branches.
                        if (isLongLink) {
                            subscribeUnbound(
                                    onNextFn = {
                                        response.setResult(it)
                                        response.message = "配置项数据读取成功"
                                        callBack.invoke(response)
                                    },
                                    onErrorFn = {
                                        response.message = it.message.toString()
                                        callBack.invoke(response)
                                    }
                            )
                        } else {
                            subscribeBound(
                                    onNextFn = {
                                        response.setResult(it)
                                        response.message = "配置项数据读取成功"
                                        callBack.invoke(response)
                                    },
                                    onErrorFn = {
                                        response.message = it.message.toString()
                                        callBack.invoke(response)
                                    })
                        }
                    }
        }
    }


    /**
     * 构造函数
     *
     * @param cloudConfig 配置中心
     */
    init {
        this.cloudConfig = cloudConfig
        // 注册配置网络接口，使用global-url提供的网络状态
        this.cloudConfig.regComponent(INetworkCallback::class.java, object : INetworkCallback {
            // The flag is read on every call, so later changes to AreaManager.networkAvailable are
            // seen without registering again.
            override fun isNetworkAvailable(): Boolean {
                return AreaManager.networkAvailable
            }
        })
    }
}
