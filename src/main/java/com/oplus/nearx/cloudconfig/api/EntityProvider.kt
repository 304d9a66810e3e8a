package com.oplus.nearx.cloudconfig.api

import android.content.Context
import com.oplus.nearx.cloudconfig.bean.ConfigTrace
import com.oplus.nearx.cloudconfig.bean.EntityQueryParams
import com.oplus.nearx.cloudconfig.impl.EntityDBProvider
import com.oplus.nearx.cloudconfig.impl.EntityFileProvider
import com.oplus.nearx.cloudconfig.impl.EntityPluginFileProvider

/** Reads the entities of one config from where its type stores them. */
interface EntityProvider<T> {
    fun hasInit(): Boolean
    fun onConfigChanged(configId: String, version: Int, path: String)
    fun queryEntities(queryParams: EntityQueryParams): List<T>

    /** Makes the provider of a config. */
    interface Factory {
        fun newEntityProvider(context: Context, configTrace: ConfigTrace): EntityProvider<*>
    }

    companion object {
        private val DEFAULT = object : Factory {
            override fun newEntityProvider(context: Context, configTrace: ConfigTrace): EntityProvider<*> =
                when (configTrace.configType) {
                    2 -> EntityFileProvider(configTrace)
                    3 -> EntityPluginFileProvider(configTrace)
                    else -> EntityDBProvider(context, configTrace)
                }
        }

        /** Database configs (type 1) get a database provider, file configs (2) a file one, plugins (3) a plugin one. */
        fun defaultFactory(): Factory = DEFAULT
    }
}
