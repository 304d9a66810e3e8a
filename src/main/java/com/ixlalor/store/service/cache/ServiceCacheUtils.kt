/*
 * Caches one ServiceEntity per store view code in EasyDataStore, under the key
 * "service_module_data_" followed by that code. saveEntity writes in the background through
 * doAsync, and getCachedEntity reads on the calling thread.
 */
package com.ixlalor.store.service.cache

import com.heytap.store.base.core.util.AsyncContext
import com.heytap.store.base.core.util.doAsync
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.datastore.EasyDataStore
import com.ixlalor.store.service.data.repo.ServiceEntity

object ServiceCacheUtils {
    
    private fun saveEntityAsync(entity: ServiceEntity, asyncContext: AsyncContext) {
        val key = "service_module_data_${AppServiceHelper.getStoreViewCode()}"
        EasyDataStore.putObject(key, entity)
    }
    
    /**
     * The key is rebuilt on each call, so after a change of store view code this reads a different
     * slot.
     */
    fun getCachedEntity(): ServiceEntity? {
        val key = "service_module_data_${AppServiceHelper.getStoreViewCode()}"
        return try {
            EasyDataStore.getObject(key, ServiceEntity::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    
    fun saveEntity(data: ServiceEntity) {
        doAsync {
            saveEntityAsync(data, this)
        }
    }
}
