/*
 * Turns a React Native load-timing record into a map of stage durations and sends it as the
 * rn_Load_Time event in the app_platform_apm category. Durations are computed on the calling
 * thread. The cache size lookup and the report itself run in the background through doAsync.
 */
package com.ixlalor.store.react.base

import com.heytap.store.base.core.datareport.DataReportHelper
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.FileUtils
import com.ixlalor.store.react.base.entity.RnDataReportEntity

object ReactNativeReportUtils {

    /**
     * 上报入口
     */
    fun reportTimings(data:RnDataReportEntity?) {
        data?.let {
            val params = HashMap<String, Any>()
            it.moduleName?.let { js -> params["a_module_name"] = js }

            putDuration(params, "a_version_config_time", it.versionConfigStartTime, it.versionConfigEndTime)
            putDuration(params, "a_get_latest_time", it.getLatestStartTime, it.getLatestEndTime)
            putDuration(params, "a_download_zip_time", it.downloadZipStartTime, it.downloadZipEndTime)
            putDuration(params, "a_unzip_time", it.unzipStartTime, it.unzipEndTime)
            putDuration(params, "a_save_file_time", it.saveFileStartTime, it.saveFileEndTime)
            putDuration(params, "a_load_bundle_time", it.loadBundleStartTime, it.loadBundleEndTime)
            putDuration(params, "a_hotload_total_time", it.hotloadTotalStartTime, it.hotloadTotalEndTime)
            // The module name alone makes the map non-empty. The report is skipped only when there
            // is neither a module name nor any usable duration.
            if (params.isEmpty()){
                return
            }
            doAsync {
                reportLoadTime(params,it)
            }

        }
    }

    /**
     * 实际上报方法
     */
    private fun reportLoadTime(map: MutableMap<String, Any>,module:RnDataReportEntity) {
        //total file size
        map["a_total_file_size"] = FileUtils.getSize("${ContextGetterUtils.getContext().cacheDir.absolutePath}/rn") ?: ""
        //load type
        module.loadType?.let {
            // loadType is added as an Int only when it is present.
            map["a_rn_load_type"] = it.toInt()
        }
        // Before this call the map has also gained a_total_file_size: the size of the rn folder in
        // the cache dir, or an empty string when FileUtils gives null. With no data reporter,
        // nothing is sent.
        DataReportHelper.getDataReporter()?.onEvent("app_platform_apm", "rn_Load_Time", map);
    }


    /**
     * Stores end minus start only when both are present and positive. For example, start 1000 and
     * end 1350 store 350, while a start of 0 or null skips the key.
     */
    fun putDuration(params: MutableMap<String, Any>, key: String, start: Long?, end: Long?) {
        if (start != null && end != null && start > 0 && end > 0) {
            params[key] = end - start
        }
    }
}
