/*
 * Callback for ServiceViewModel, which delivers the assembled ServiceEntity and then signals
 * completion.
 */
package com.ixlalor.store.service.listener

import com.ixlalor.store.service.data.repo.ServiceEntity

interface IServiceModuleResp {

    fun onLayoutData(data: ServiceEntity)

    fun onFinally()

}
