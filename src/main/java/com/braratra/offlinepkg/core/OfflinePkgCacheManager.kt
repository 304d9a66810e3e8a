/*
 * Holds an in-memory index of installed offline resources, keyed by appId and then by normalized
 * url, and turns a url into the resource's on-disk location. OfflinePkgInstaller fills it through
 * addCache after writing records to the database. Request handling reads it through
 * getResourceCache. Writers take the write lock, copy the current map, change the copy and put it
 * back, so a map already handed to a reader is not changed afterwards. Resolved paths are checked
 * to stay inside the record's package directory before they are returned.
 */
package com.braratra.offlinepkg.core

import android.text.TextUtils
import android.util.LruCache
import com.braratra.offlinepkg.db.entity.OfflinePkgResRecord
import com.braratra.offlinepkg.entity.ResourceCache
import com.braratra.offlinepkg.service.ServerContainer
import com.braratra.offlinepkg.utils.OfflinePkgResUtils
import com.braratra.offlinepkg.utils.OfflinePkgUtils
import java.io.File
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * 离线资源缓存管理
 */
class OfflinePkgCacheManager {

    // 缓存容器
    private val cache = LruCache<String, MutableMap<String, OfflinePkgResRecord>>(5 * 1024 * 1024)

    // 读写锁
    private val lock: ReentrantReadWriteLock = ReentrantReadWriteLock()


    /**
     * One shared instance, so the installer and the request side see the same cache.
     */
    companion object {
        private const val TAG = "OfflinePkgCacheManager"
        private val instance: OfflinePkgCacheManager = OfflinePkgCacheManager()
        fun getInstance() = instance
    }

    /**
     * The path is built as root + pkgId + separator + name. For example, pkgId 12 and name
     * "js/a.js" give "<root>12/js/a.js".
     */
    private fun getResPath(record: OfflinePkgResRecord): String {
        return OfflinePkgResUtils.getResRootPath() + record.pkgId + File.separator + record.name
    }

    /**
     * Both paths are made canonical, so a name such as "../13/x" that leaves the package directory
     * resolves outside it and is rejected. An IOException while resolving also counts as outside.
     */
    private fun isInsidePkgDir(record: OfflinePkgResRecord, path: String): Boolean {
        return try {
            val base = File(OfflinePkgResUtils.getResRootPath() + record.pkgId).canonicalPath
            val target = File(path).canonicalPath
            // The trailing separator stops a sibling such as "<root>123" from matching the base
            // "<root>12".
            target.startsWith(base + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * The lock covers only the lookup. The returned map is the instance held in the cache, and
     * callers copy it before changing it.
     */
    private fun getCacheMap(appId: String): MutableMap<String, OfflinePkgResRecord>? {
        var map: MutableMap<String, OfflinePkgResRecord>? = null
        lock.readLock().lock()
        try {
            map = cache.get(appId)
        } finally {
            lock.readLock().unlock()
        }
        return map
    }


    /**
     * add cache
     */
    fun addCache(appId: String, list: List<OfflinePkgResRecord>?) {
        lock.writeLock().lock()
        try {
            // The write lock is already held here. ReentrantReadWriteLock lets the holder of the
            // write lock also take the read lock, so this nested call does not block.
            var map: MutableMap<String, OfflinePkgResRecord>? = getCacheMap(appId)?.let { HashMap(it) }
            if (map == null) {
                map = HashMap<String, OfflinePkgResRecord>()
            }
            // 加入缓存
            // 过滤url为空的资源
            if (list != null) {
                for (item in list) {
                    if (!TextUtils.isEmpty(item.url)) {
                        // Records with an empty url are skipped. For duplicate urls, the later
                        // record in the list replaces the earlier one.
                        map[item.url!!] = item
                    }
                }
                // When the list is null, the cache is left as it was and only the failure line is
                // logged.
                if (!map.isNullOrEmpty()) {
                    ServerContainer.logger.i(TAG, "add cache success, appId:$appId, cache size:${map.size}")
                    cache.put(appId, map)
                    return
                }
            }
            ServerContainer.logger.i(TAG, "add cache failed, appId:$appId, cache size is zero")
        } finally {
            lock.writeLock().unlock()
        }
    }


    /**
     * 清除某个appId的缓存
     *
     * @param appId appId
     */
    fun clearAllByAppId(appId: String) {
        // Drops every record for the appId in one step.
        ServerContainer.logger.i(TAG, "clearAllByAppId, appId:$appId")
        cache.remove(appId)
    }


    /**
     * clearCache
     */
    fun clearCache(appId: String, list: List<OfflinePkgResRecord>) {
        ServerContainer.logger.i(
            TAG,
            "clearCache begin, appId:  $appId, list size: ${list.size}, map size: ${cache.get(appId)?.size}"
        )
        // Records are removed by url from a copy that then replaces the cached map. A missing
        // appId returns early, and the finally block still releases the lock.
        var map: MutableMap<String, OfflinePkgResRecord>?
        lock.writeLock().lock()
        try {
            // A copy is taken so that maps already returned by getResourceCache are not changed.
            map = cache[appId]?.let { HashMap(it) }
            if (map == null) {
                return
            }
            for (item in list) {
                // Removal is by url only. A url that is not cached is ignored.
                map.remove(item.url)
            }
            cache.put(appId, map)
        } finally {
            lock.writeLock().unlock()
        }

        ServerContainer.logger.i(
            TAG,
            "clearCache end, appId:  $appId, list size: ${list.size}, map size: ${cache.get(appId)?.size}"
        )
    }

    /**
     * get url path
     */
    fun getResourceCache(appId: String, oriUrl: String): ResourceCache? {
        // Empty or null urls are rejected before normalization.
        if (TextUtils.isEmpty(oriUrl)) {
            ServerContainer.logger.e(TAG, "getUrlPath, url is null !")
            return null
        }
        // Keys were stored from record urls, so the lookup only hits when the normalized form
        // equals a stored url.
        val url = OfflinePkgUtils.normalizeUrl(oriUrl)
        val map: MutableMap<String, OfflinePkgResRecord>? = cache.get(appId)
        if (map == null) {
            ServerContainer.logger.d(TAG, "getUrlPath, map == null !")
            return null
        }
        val record = map[url]
        if (record == null) {
            ServerContainer.logger.d(TAG, "getUrlPath, cache do not contain the url ! url: $url")
            return null
        }
        val resPath = getResPath(record)
        // Even a cached record is refused if its name would resolve outside its pkgId directory.
        if (!isInsidePkgDir(record, resPath)) {
            ServerContainer.logger.e(TAG, "getUrlPath, resource path is outside the package dir ! url: $url")
            return null
        }
        val resourceCache = ResourceCache()
        resourceCache.pkgId = record.pkgId
        resourceCache.path = resPath
        resourceCache.type = record.type
        resourceCache.md5 = record.md5
        // Headers are stored as a single field on the record and parsed again on every lookup.
        resourceCache.headers = OfflinePkgUtils.parseHeaders(record.headers)

        return resourceCache
    }
}
