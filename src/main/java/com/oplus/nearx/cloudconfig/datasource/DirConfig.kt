/*
 * Keeps a cloud-config product's local data on disk and in SharedPreferences, grouped by product,
 * process and a key derived from the conditions string. Lazy properties build a tree of configDir,
 * then a conditions subdirectory, then "files" and "temp"; config databases live in the app's
 * database area under names that begin with filePrefix. Each config is stored as one of four
 * types: 1 is a database, 2 a file, 3 a directory, and any other value a temp file.
 * validateLocalConfigs reduces cached data to the newest version of each config and deletes older
 * copies, while clearStaleConfigs deletes data left by other condition keys or by versions that
 * differ from the update list. One preference file holds the product version, per-config values
 * and the marks that record which config versions have been handled.
 */
package com.oplus.nearx.cloudconfig.datasource

import android.content.Context
import android.content.SharedPreferences
import com.oplus.common.Logger
import com.oplus.nearx.cloudconfig.Env
import com.oplus.nearx.cloudconfig.api.IFilePath
import com.oplus.nearx.cloudconfig.bean.ConfigData
import com.oplus.nearx.cloudconfig.bean.UpdateConfigItem
import com.oplus.nearx.cloudconfig.util.ProcessProperties
import com.oplus.nearx.cloudconfig.util.encodeName
import java.io.File
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class DirConfig(private val context: Context, env: Env, productId: String,
                         configRootDir: String, conditions: String,
                         private val logger: Logger?, private val networkChangeUpdateSwitch: Boolean,
                         processName: String) : IFilePath {

    companion object {

        /**
         * Matches names such as "Nearx_abc@3": the Nearx_ prefix, an id of letters, digits,
         * underscores or dashes, then "@" and a numeric version.
         */
        private val nameRegex = Regex("^Nearx_[A-Za-z0-9_-]+@\\d+$")
    }

    /**
     * Every directory, database and preference name below includes this key, so changing the
     * conditions gives a new set of names; clearStaleConfigs uses that to find data from other
     * conditions.
     */
    private val conditionKey: String = "Nearx" + encodeName(conditions)

    /**
     * Holds -2 until setProductCode is called; this class only stores and returns the value.
     */
    private var productCode: Int = -2

    /** 产品与进程(取productId + processName，测试环境追加_test) */
    private val productProcess =
            productId + "_" + (if (processName.isNotEmpty()) processName else
                ProcessProperties.getProcessName(context) ?: "app") +
                    (if (env.isDebug()) "_test" else "")

    /**
     * For example productId "p", process "app" and a non-debug env give
     * "Nearx_p_app_<conditionKey>_"; a database name is this prefix plus "configId@version".
     */
    private val filePrefix = "Nearx_${productProcess}_${conditionKey}_"

    /**
     * The file on disk is this name plus ".xml", and clearStaleConfigs compares against that to
     * keep the current file.
     */
    private val sharedPreferencesName =
            "CloudConfig@Nearx_${encodeName(productProcess)}_$conditionKey"

    private val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE)
    }

    private val sharedPreferenceDir: File by lazy {
        File(context.dataDir, "shared_prefs")
    }

    /**
     * Uses root/productProcess when a root is given and that directory exists or can be created;
     * otherwise it falls back to the app-private getDir directory.
     */
    private val configDir: File by lazy {
        if (configRootDir.isNotEmpty()) {
            File("$configRootDir${File.separator}$productProcess").let { dir ->
                if (!dir.exists() && !dir.mkdirs()) {
                    logDebug("create Dir[$dir] failed.., use Default Dir")
                    context.getDir(productProcess, Context.MODE_PRIVATE)
                } else dir
            }
        } else {
            context.getDir(productProcess, Context.MODE_PRIVATE)
        }
    }

    /**
     * mkdir is enough here because the configDir initializer has already created the parent.
     */
    private val conditionDir: File by lazy {
        File("$configDir${File.separator}$conditionKey").also { dir ->
            if (!dir.exists()) dir.mkdir()
        }
    }

    private val fileConfigDir: File by lazy {
        File("$conditionDir${File.separator}files").also { dir ->
            if (!dir.exists()) dir.mkdir()
        }
    }

    private val tempConfigDir: File by lazy {
        File("$conditionDir${File.separator}temp").also { dir ->
            if (!dir.exists()) dir.mkdirs()
        }
    }

    /** 每次访问都重新检查临时目录是否存在 */
    private val currentTempDir: File
        get() = File("$conditionDir${File.separator}temp").also { dir ->
            if (!dir.exists()) dir.mkdirs()
        }

    /**
     * Reads 0 until setProductVersion has written a value.
     */
    val productVersion: Int
        get() = sharedPreferences.getInt("ProductVersion", 0)

    fun getProductCode(): Int = productCode

    fun setProductCode(productCode: Int) {
        this.productCode = productCode
    }

    /**
     * The key has the form "configId_version", e.g. "abc_3", and reads false until markConfig
     * stores true for that pair.
     */
    fun isConfigMarked(configId: String, configVersion: Int): Boolean =
            sharedPreferences.getBoolean("${configId}_$configVersion", false)

    fun markConfig(configId: String, configVersion: Int) {
        sharedPreferences.edit().putBoolean("${configId}_$configVersion", true).apply()
    }

    fun setProductVersion(productMaxVersion: Int) {
        this.sharedPreferences.edit().putInt("ProductVersion", productMaxVersion)
                .apply()
        logDebug("update product version. {ProductVersion -> $productMaxVersion}",
                "DataSource")
    }

    /**
     * Files found in fileConfigDir are scanned before databases, and every entry passes through
     * mergeConfigFile, which deletes the losing copy on disk.
     */
    fun validateLocalConfigs(): List<ConfigData> {
        val localConfigDataList = CopyOnWriteArrayList<ConfigData>()
        // 检查本地缓存的合法性
        fileConfigDir.listFiles { _, name -> nameRegex.matches(name) }?.forEach { file ->
            logDebug(">> local cached fileConfig is $file")
            // Plain files are type 2 and directories type 3; both are named like nameRegex.
            if (file.isFile) {
                localConfigDataList.mergeConfigFile(2, file)
            } else {
                localConfigDataList.mergeConfigFile(3, file)
            }
        }
        // 检查本地缓存的合法性
        context.databaseList()
                .filter { name: String -> "^$filePrefix\\S+@\\d+$".toRegex().matches(name) }
                .forEach { config ->
                    logDebug(">> find local config database is [$config]")
                    // Only the name of this File is used, for parsing and for deleteDatabase.
                    localConfigDataList.mergeConfigFile(1, File(config))
                }
        // A newer version is inserted at index 0 while the older entry stays in the list.
        // distinctBy keeps the first entry per id, which is the newest: a@1 then a@2 leaves [a@2,
        // a@1] and returns a@2.
        return localConfigDataList.distinctBy { it.configId }
    }

    /**
     * If the id is unseen, the entry is added. If the new version is higher, the stored version's
     * copy is deleted. Otherwise the new file is deleted, so equal versions keep the first one
     * found.
     */
    private fun MutableList<ConfigData>.mergeConfigFile(type: Int, config: File) {
        val (configId, configVersion) = parseConfigFileName(type, config)
        val configData = firstOrNull { it.configId == configId }
        if (configData == null) {
            add(ConfigData(configId, type, configVersion))
        } else if (configData.configVersion < configVersion) {
            val old = File(filePath(configId, configData.configVersion, type))
            deleteConfigFile(type, old)
            logDebug("delete old data source($type): $old")
            add(0, ConfigData(configId, type, configVersion))
        } else {
            logDebug("delete old data source($type): $configData")
            deleteConfigFile(type, config)
        }
    }

    /**
     * Databases are removed by name through the Context, and anything else is deleted recursively
     * as a file tree.
     */
    private fun deleteConfigFile(configType: Int, configFile: File) {
        if (configType == 1) {
            context.deleteDatabase(configFile.name)
        } else {
            configFile.recursionDelete()
        }
    }

    /**
     * The bare configId key is also written as a String by setConfigFilePath and as a Long by
     * setConfigProgress, so it must be read with the getter that matches the last type written, or
     * SharedPreferences throws ClassCastException.
     */
    fun getConfigVersion(configId: String, defaultVersion: Int = 0): Int {
        return this.sharedPreferences.getInt(configId, defaultVersion)
    }

    fun setConfigVersion(configId: String, versionCode: Int) {
        this.sharedPreferences.edit().putInt(configId, versionCode).apply()
    }

    fun getConditionsDimen(): Int {
        return sharedPreferences.getInt("ConditionsDimen", 0)
    }

    fun setConditionsDimen(conditionDimen: Int) {
        sharedPreferences.edit().putInt("ConditionsDimen", conditionDimen).apply()
    }

    fun getConfigString(configId: String, defaultVersion: String = ""): String? {
        return this.sharedPreferences.getString(configId, defaultVersion)
    }

    fun getConfigLong(configId: String, defaultVersion: Long = 0L): Long {
        return this.sharedPreferences.getLong(configId, defaultVersion)
    }

    fun setConfigFilePath(configId: String, filePath: String) {
        this.sharedPreferences.edit().putString(configId, filePath).apply()
    }

    fun setConfigProgress(configId: String, progress: Long) {
        this.sharedPreferences.edit().putLong(configId, progress).apply()
    }

    /**
     * The prefix is cut off and the rest is split on "@": type 2 "Nearx_abc@3" gives ("abc", 3),
     * and type 1 "<filePrefix>abc@3" gives the same. A version that is not numeric gives 0, and a
     * name shorter than the prefix makes substring throw.
     */
    private fun parseConfigFileName(type: Int, config: File): Pair<String, Int> {
        // 文件类型(2)与目录类型(3)只带"Nearx_"前缀，其余带完整的文件前缀
        val nameOfPrefix = config.name.substring(if (type == 3 ||
            type == 2) "Nearx_".length else filePrefix.length)
        nameOfPrefix.split("@").apply {
            return first() to (last().toIntOrNull() ?: 0)
        }
    }

    /**
     * Types 2 and 3 resolve under fileConfigDir and type 1 to a database path. Other types get a
     * temp name with a random UUID and endfix, so each call returns a new path and recreates the
     * temp directory if it is missing.
     */
    override fun filePath(configId: String, configVersion: Int, configType: Int, endfix: String): String {
        val prefix = "$configId@$configVersion"
        return when (configType) {
            3 -> "${fileConfigDir.toString()}${File.separator}" +
                    "${File.separator}Nearx_$prefix"
            2 -> "${fileConfigDir.toString()}${File.separator}" +
                    "Nearx_" + prefix
            1 -> context.getDatabasePath(filePrefix + prefix).absolutePath
            else -> "${currentTempDir.toString()}${File.separator}" +
                    "Nearx_" + prefix + "_" + UUID.randomUUID() + "_" + endfix
        }
    }

    /**
     * configData must be either a List of UpdateConfigItem or a single UpdateConfigItem; see
     * updateByConfigData.
     */
    fun clearStaleConfigs(configData: Any) {
        val stale = mutableListOf<File>()
        configDir.listFiles().forEach { file ->
            val name = file.name
            // Keeps only the current conditionKey directory; sibling entries whose names start
            // with "Nearx" belong to other conditions and are removed.
            if (name.startsWith("Nearx") && name != conditionKey) {
                stale.add(file)
            }
        }
        stale.forEach { logicless ->
            logDebug("delete other conditions file source: $logicless")
            logicless.recursionDelete()
        }
        fileConfigDir.listFiles()?.forEach { file ->
            configData.updateByConfigData(file)
        }
        // Only databases of this product and process are checked, and each name goes through
        // deleteMismatchedConfig.
        context.databaseList()
                .asSequence()
                .filter { ("Nearx_${productProcess}_\\S+@\\d+$").toRegex().matches(it) }
                .filter {
                    "^$filePrefix\\S+@\\d+$".toRegex().matches(it) ||
                            !it.matches("^$filePrefix\\S+@\\d+$".toRegex())
                }
                .forEach { config ->
                    configData.updateByConfigData(config)
                }
        // Preference files of this product and process that were written for other conditions.
        sharedPreferenceDir
                .listFiles { _, name ->
                    name.startsWith("CloudConfig@Nearx_" + encodeName(productProcess) + "_")
                            && name != "$sharedPreferencesName.xml"
                }
                ?.forEach { logic ->
                    logDebug("delete other conditions sharedPreference: $logic")
                    // The file is cleared through an editor before it is deleted, so a
                    // SharedPreferences instance already loaded for that name is emptied too.
                    clearSharedPreferences(logic.nameWithoutExtension)
                    logic.delete()
                }
    }

    private fun clearSharedPreferences(name: String) {
        // commit writes synchronously, so the write is finished before the caller deletes the
        // file.
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit()
    }

    /**
     * The receiver is the configData passed to clearStaleConfigs; anything that is not a List is
     * cast to UpdateConfigItem and fails with ClassCastException otherwise.
     */
    private fun Any.updateByConfigData(config: Any) {
        if (this is List<*>) {
            deleteMismatchedConfigs(config)
        } else {
            deleteMismatchedConfig(this as UpdateConfigItem, config)
        }
    }

    private fun List<*>.deleteMismatchedConfigs(config: Any) =
            this.forEach { configItem -> deleteMismatchedConfig(configItem as UpdateConfigItem, config) }

    /**
     * A String is a database name and a File is an entry in fileConfigDir. An entry is deleted
     * when its path lacks conditionKey, or when it has the item's id but another version: item abc
     * at version 4 deletes Nearx_abc@3. Other ids, and the same version, are kept.
     */
    private fun deleteMismatchedConfig(configItem: UpdateConfigItem, config: Any) {
        val fileName = (if (config is File) config.absolutePath else config as String)
        val fileConfigData = if (config is String)
            parseConfigFileName(1, context.getDatabasePath(config))
        else
            parseConfigFileName(2, config as File)
        when {
            // Absolute paths of files under fileConfigDir pass through conditionDir and always
            // contain the key, so this branch in practice applies to database names.
            !fileName.contains(conditionKey) -> {
                logDebug("delete other conditions data source: $config")
                if (config is String) {
                    context.deleteDatabase(config)
                } else {
                    (config as File).recursionDelete()
                }
            }
            // 不是同一个配置，跳过。
            configItem.configId() != fileConfigData.first -> {

            }
            // 版本号一致，跳过。
            configItem.version == fileConfigData.second -> {
            }
            else -> {
                logDebug("delete other conditions data source: $config")
                if (config is String) {
                    context.deleteDatabase(config)
                } else {
                    (config as File).recursionDelete()
                }
            }
        }
    }

    /**
     * Deletes every stored version of the id: database names for type 1, and siblings named
     * "Nearx_<id>@" in configFile's parent for other types.
     */
    fun clearConfig(configId: String, configType: Int, configFile: File) {
        when (configType) {
            1 -> context.databaseList()
                    .asSequence()
                    .filter { "^$filePrefix$configId@\\d+$".toRegex().matches(it) }
                    .forEach { config ->
                        context.deleteDatabase(config)
                        logDebug("delete old data source($configType): $config")
                    }
            else -> configFile.parentFile?.listFiles { _, name ->
                name.startsWith("Nearx_$configId@")
            }?.forEach { file ->
                file.recursionDelete()
                logDebug("delete old data source($configType): $file")
            }
        }
        // Removes the bare configId key, which holds the version, path or progress value for this
        // config.
        sharedPreferences.edit().remove(configId).apply()
    }

    /**
     * 文件递归删除
     */
    private fun File.recursionDelete() {
        // Children are deleted first because File.delete does not remove a directory that still
        // has entries.
        if (this.isDirectory) {
            this.listFiles()?.forEach { it.recursionDelete() }
        }
        this.delete()
    }

    /**
     * Does nothing when no logger was supplied.
     */
    private fun logDebug(log: String, tag: String = "DirData") {
        logger?.debug(tag, log)
    }

    fun logError(message: String, tag: String, throwable: Throwable?) {
        logger?.error(tag, message, throwable)
    }
}
