/*
 * Wires crash capture into the tracking SDK when init runs. The method first installs a global
 * exception adapter. That adapter turns each recorded exception entity into a JSON crash event on
 * the TrackApi for the entity's module. Next it gives the default TrackApi instance an exception
 * process that accepts every throwable, but only if that instance has none. Finally it creates a
 * collector for a fixed id whose filter keeps only throwables whose stack trace mentions the
 * tracking package.
 */
package com.oplus.nearx.track.internal.autoevent

import com.oplus.nearx.track.ExceptionAdapter
import com.oplus.nearx.track.IExceptionProcess
import com.oplus.nearx.track.TrackApi
import com.oplus.nearx.track.TrackExceptionCollector
import com.oplus.nearx.track.internal.common.content.GlobalConfigHelper
import com.oplus.nearx.track.internal.db.ExceptionEntity
import com.oplus.nearx.track.internal.utils.PhoneMsgUtil
import com.oplus.nearx.track.internal.utils.TrackParseUtil
import com.oplus.nearx.track.internal.utils.getLogger
import com.oplus.nearx.track.internal.utils.getStackTraceString
import com.oplus.nearx.visulization_assist.TrackSerializable
import org.json.JSONObject

internal object StatExceptionHandler {

    fun init(){
        ExceptionAdapter.setAdapter(object : ExceptionAdapter() {
            override fun recordException(entity: ExceptionEntity): Boolean {
                // Each entity is tracked on the instance for its own module id, so crashes are
                // attributed per module rather than to the default instance.
                val trackApi = TrackApi.getInstance(entity.moduleId)
                val jsonObject = JSONObject()
                TrackParseUtil.putExceptionEntity(entity, jsonObject)
                // The entity's fields are written into the JSON by putExceptionEntity, then sent
                // as a preset-group crash event.
                trackApi.track("\$preset_event", "\$app_crash", jsonObject)
                getLogger().d("TrackCrash", "recordException----->${entity.exception}")
                return true
            }
        })
        // Only fills in a process when a default instance exists and has none yet, so a process
        // set earlier is left in place.
        TrackApi.getDefaultInstance()?.let {
            if (it.getExceptionProcess() == null) {
                it.setExceptionProcess(object : IExceptionProcess {
                    override fun getModuleVersion(): String {
                        return PhoneMsgUtil.getAppVersion().toString()
                    }

                    // Accepts every thread and throwable pair, so nothing is filtered out for the
                    // default instance.
                    override fun filter(t: Thread?, e: Throwable?): Boolean {
                        return true
                    }

                    override fun getKvProperties(): TrackSerializable? {
                        return null
                    }
                })
            }
        }

        // This collector's filter matches on the full stack trace text, so throwables whose frames
        // never pass through the tracking package are rejected.
        TrackExceptionCollector.create(GlobalConfigHelper.getContext(), 30388)
            .setExceptionProcess(object : IExceptionProcess {
                override fun getModuleVersion(): String {
                    return "3.4.29.2"
                }

                override fun filter(t: Thread, e: Throwable): Boolean {
                    return getStackTraceString(e).contains("com.oplus.nearx.track")
                }

                override fun getKvProperties(): TrackSerializable? {
                    return null
                }

            })
    }
}
