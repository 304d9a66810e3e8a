/*
 * Turns a plugin config directory into TapManifest results. queryEntities first asks
 * addStatusManifest for a placeholder keyed on configTrace.errorCode and returns it if one was
 * added. Otherwise it scans configFile: the file named "TapManifest" is decoded, and every other
 * file's name is mapped to its absolute path. Each plugin of the decoded manifest then gets a
 * matching path before the manifest is rebuilt. A missing directory or an unreadable or empty
 * manifest yields a default TapManifest(). Listener registration works as in EntityFileProvider,
 * but onConfigChanged notifies only when the file exists.
 */
package com.oplus.nearx.cloudconfig.impl

import com.oplus.nearx.cloudconfig.api.EntityProvider
import com.oplus.nearx.cloudconfig.bean.ConfigTrace
import com.oplus.nearx.cloudconfig.bean.EntityQueryParams
import com.oplus.nearx.cloudconfig.bean.PluginInfo
import com.oplus.nearx.cloudconfig.bean.TapManifest
import com.oplus.nearx.cloudconfig.bean.isFailed
import com.oplus.nearx.cloudconfig.bean.isSuccess
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class EntityPluginFileProvider(private val configTrace: ConfigTrace) : EntityProvider<TapManifest> {
    /**
     * Replaced by onConfigChanged when configPath points at an existing file or directory.
     */
    private var configFile = File(configTrace.configPath)
    private val configId = configTrace.configId
    private var listener: ((String, File) -> Unit)? = null

    fun setFileListener(listener: (String, File) -> Unit) {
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

    override fun onConfigChanged(configId: String, version: Int, moduleName: String) {
        val newFile = File(configTrace.configPath)

        // A missing file is ignored here, so the listener keeps the previous configFile.
        if ((configTrace.configId == configId) && newFile.exists()) {
            this.configFile = newFile
            notifyListener()
        }
    }

    @Throws(IOException::class)
    override fun queryEntities(queryParams: EntityQueryParams): List<TapManifest> {
        val returnList = CopyOnWriteArrayList<TapManifest>()
        val filePathMap = ConcurrentHashMap<String, String>()
        val pluginInfoList = CopyOnWriteArrayList<PluginInfo>()
        addStatusManifest(returnList)
        if (returnList.isNotEmpty()) {
            return returnList
        }
        // A plain file, or a path that does not exist, skips the scan and returns a default
        // manifest.
        if (configFile.exists() && configFile.isDirectory) {
            configFile.listFiles()?.forEach {
                if (it.name == "TapManifest") {
                    // canRead is checked before reading, so an unreadable manifest is skipped
                    // rather than read.
                    val manifestByte: ByteArray = if (it.canRead()) it.readBytes() else ByteArray(0)
                    if (it.canRead() && manifestByte.isNotEmpty()) {
                        returnList.add(TapManifest.decode(manifestByte))
                    }
                } else {
                    // Keyed by bare file name, so containment matching below uses names, not
                    // paths.
                    filePathMap[it.name] = it.absolutePath
                }
            }
            // Plugin files without a decoded manifest are not returned.
            if (returnList.isEmpty()) {
                return listOf(TapManifest())
            }
            // Each plugin gets the path of the first file whose name contains its pluginName, or
            // no path when none does. A null name becomes "", which matches every file.
            returnList[0].pluginList.forEach { plugin ->
                val pluginPath = filePathMap.filterKeys {
                    it.contains(plugin.pluginName ?: "")
                }.values.firstOrNull()
                pluginInfoList.add(
                    plugin.copy(
                        pluginName = plugin.pluginName,
                        md5 = plugin.md5,
                        size = plugin.size,
                        path = pluginPath
                    )
                )
            }

            // Positional copy keeps manifestName, manifestVersion and body, swaps in the
            // path-resolved plugin list, and sets the last two fields to true and 0.
            val plugin = returnList[0].copy(
                returnList[0].manifestName,
                returnList[0].manifestVersion,
                pluginInfoList,
                returnList[0].body,
                true,
                0
            )
            returnList[0] = plugin
            return returnList
        }
        return listOf(TapManifest())
    }

    // Certain error codes yield a placeholder manifest instead of reading local files
    private fun addStatusManifest(returnData: MutableList<TapManifest>) {
        // Any other errorCode adds nothing, so queryEntities goes on to scan the directory.
        when (configTrace.errorCode) {
            -8 -> returnData.add(
                TapManifest(
                    configId,
                    configTrace.configVersion,
                    emptyList(),
                    null,
                    false,
                    1
                )
            )
            -3 -> returnData.add(
                TapManifest(
                    configId,
                    -2,
                    emptyList(),
                    null,
                    false,
                    1
                )
            )
            -2 -> returnData.add(
                TapManifest(
                    configId,
                    -3,
                    emptyList(),
                    null,
                    false,
                    2
                )
            )
            -1 -> returnData.add(
                TapManifest(
                    configId,
                    configTrace.configVersion,
                    emptyList(),
                    null,
                    false,
                    1
                )
            )
        }
    }
}
