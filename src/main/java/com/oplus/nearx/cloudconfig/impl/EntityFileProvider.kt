/*
 * Exposes one config as a File at configTrace.configPath and hands it to a single listener.
 * Setting a different listener calls it at once when the trace state passes isSuccess or isFailed.
 * onConfigChanged rereads configPath for a matching configId and notifies when the file exists, or
 * when version is negative and it does not. queryEntities returns the file only if it exists and
 * is non-empty.
 */
package com.oplus.nearx.cloudconfig.impl

import com.oplus.nearx.cloudconfig.api.EntityProvider
import com.oplus.nearx.cloudconfig.bean.ConfigTrace
import com.oplus.nearx.cloudconfig.bean.EntityQueryParams
import com.oplus.nearx.cloudconfig.bean.isFailed
import com.oplus.nearx.cloudconfig.bean.isSuccess
import java.io.File

class EntityFileProvider(private val configTrace: ConfigTrace) : EntityProvider<File> {

    private var configFile = File(configTrace.configPath)
    private val configId = configTrace.configId
    private var listener: ((String, File) -> Unit)? = null

    fun setFileListener(listener: (String, File) -> Unit) {
        // Lambdas compare by reference, so passing the same instance again does not re-notify.
        if (this.listener != listener) {
            this.listener = listener
            if (isSuccess(configTrace.state) || isFailed(configTrace.state)) notifyListener()
        }
    }

    private fun notifyListener() {
        listener?.invoke(configId, configFile)
    }

    override fun hasInit(): Boolean {
        return configFile.exists()
    }

    override fun onConfigChanged(configId: String, version: Int, configName: String) {
        val newFile = File(configTrace.configPath)

        if (version < 0 && !newFile.exists() && (configTrace.configId == configId)) {
            this.configFile = File(configTrace.configPath)
            notifyListener()
        } else if ((configTrace.configId == configId) && newFile.exists()) {
            this.configFile = newFile
            notifyListener()
        }
    }

    override fun queryEntities(queryParams: EntityQueryParams): List<File> {
        return if (this.configFile.exists() && this.configFile.length() > 0) {
            listOf(this.configFile)
        } else {
            emptyList()
        }
    }
}
