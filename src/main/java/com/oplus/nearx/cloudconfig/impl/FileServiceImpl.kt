/*
 * Keeps the latest file reported for each config id and forwards changes to one observable per id.
 * Providers passed to watch get a callback that fills fileMap and pushes the new file to that id's
 * observable. file() reads the cache and asks the controller for an update on a miss. observeFile
 * builds or reuses the per-id observable, which emits the cached file on subscribe and drops
 * itself from the map when disposed.
 */
package com.oplus.nearx.cloudconfig.impl

import com.oplus.common.Logger
import com.oplus.nearx.cloudconfig.CloudConfigCtrl
import com.oplus.nearx.cloudconfig.api.EntityProvider
import com.oplus.nearx.cloudconfig.api.FileService
import com.oplus.nearx.cloudconfig.observable.Observable
import com.oplus.nearx.cloudconfig.observable.OnSubscribe
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * 文件服务
 *
 */
@Suppress("MemberVisibilityCanBePrivate", "unused")
 class FileServiceImpl(private val cloudconfig: CloudConfigCtrl,private val logger: Logger) :
    FileService {

    /**
     * Written only by the watch callback, so an id has an entry only after a provider has reported
     * a file for it.
     */
    private val fileMap = ConcurrentHashMap<String, File>()
    /**
     * Holds one observable per config id, shared by all callers of observeFile and removed by that
     * observable's dispose hook.
     */
    private val configObservableMap = ConcurrentHashMap<String, Observable<File>>()

    fun watch(provider: EntityProvider<*>) {
        // Both provider kinds get the same callback. An equal File reported again neither
        // overwrites the entry nor notifies anyone.
        val fileCallback = { configId: String, file: File ->
            // 文件有变化，触发文件变更
            if (fileMap[configId] != file) {
                fileMap[configId] = file
                configObservableMap.filterKeys { it == configId }
                    .values.forEach { observableItem ->
                        observableItem.onNext(file)
                    }
                logDebug("on File configChanged: $configId -> $file ..")
            }
        }
        if (provider is EntityFileProvider) {
            provider.setFileListener(fileCallback)
        }
        if (provider is EntityPluginFileProvider) {
            provider.setFileListener(fileCallback)
        }
    }

    override fun file(configId: String): File? {
        var file: File? = fileMap[configId]
        // On a miss this only requests an update and still returns null. The file arrives later
        // through the watch callback.
        if (null == file) {
            // check online
            cloudconfig.updateConfig(configId)
            logDebug("config【$configId】 is uncached, check file online .. ")
        }
        return file
    }

    override fun listFiles(): List<File> {
        return fileMap.values.toList()
    }

    @Suppress("SENSELESS_COMPARISON")
    override fun observeFile(configId: String): Observable<File> {
        val observable = configObservableMap[configId]
        if (null != observable) {
            return observable
        }

        // Create Entity Provider
        cloudconfig.newEntityProvider(configId, 2)
        // Create file Observable
        val fileObservable = Observable.create<File>(object : OnSubscribe<File> {
            override fun call(subscriber: (File) -> Unit) {
                val privateConfigId = configId
                file(privateConfigId)?.let { subscriber.invoke(it) }
            }
        }, { configObservableMap.remove(configId) })

        // If another thread registered an observable for this id first, putIfAbsent returns that
        // one and the new one is dropped, so each id keeps a single observable.
        return configObservableMap.putIfAbsent(configId, fileObservable) ?: fileObservable
    }

    private fun logDebug(message: Any, tag: String = "FileService") {
        logger.debug(tag, "$message")
    }

}
