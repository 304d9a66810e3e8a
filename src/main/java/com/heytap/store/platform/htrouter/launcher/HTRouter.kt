package com.heytap.store.platform.htrouter.launcher

import android.content.Context
import android.util.Log
import com.heytap.store.platform.htrouter.facade.enums.RouteType
import com.heytap.store.platform.htrouter.facade.models.RouteMeta
import com.heytap.store.platform.htrouter.facade.template.IProvider
import com.heytap.store.platform.htrouter.facade.template.IProviderGroup
import com.heytap.store.platform.htrouter.facade.template.IRouteGroup
import com.heytap.store.platform.htrouter.facade.template.IRouteRoot

/**
 * The router core. At init it loads the generated tables in com.heytap.store.platform.htrouter.routes
 * (HTRouter$$Root$$<module> and HTRouter$$Providers$$<module>) for every module named in [MODULES];
 * a module whose tables are not in the build is skipped. Group tables load on first use of their group.
 * Providers are made once, their init(context) called, and kept.
 */
object HTRouter {

    private const val TAG = "HTRouter"
    private const val ROUTES_PACKAGE = "com.heytap.store.platform.htrouter.routes"
    private const val SEPARATOR = "$$"

    /** The modules whose tables the build holds (the annotation processor's module names). */
    private val MODULES = listOf(
        "sdk", "category_impl", "discover_impl", "productdetail_impl", "message_impl", "user_impl",
        "webview_impl", "riskcontrol_impl", "search_impl"
    )

    private val groupsIndex = HashMap<String, Class<out IRouteGroup>>()
    private val routes = HashMap<String, RouteMeta>()
    private val providersIndex = HashMap<String, RouteMeta>()
    private val providers = HashMap<Class<*>, IProvider>()

    @Volatile
    private var initialized = false
    private var context: Context? = null

    @JvmStatic
    var debuggable: Boolean = false

    @JvmStatic
    @Synchronized
    fun init(context: Context, debug: Boolean = false) {
        this.context = context.applicationContext ?: context
        debuggable = debug
        if (initialized) return
        for (module in MODULES) {
            loadTable<IRouteRoot>("HTRouter${SEPARATOR}Root$SEPARATOR$module")?.loadInto(groupsIndex)
            loadTable<IProviderGroup>("HTRouter${SEPARATOR}Providers$SEPARATOR$module")?.loadInto(providersIndex)
        }
        initialized = true
        if (debuggable) Log.d(TAG, "init: groups=${groupsIndex.keys} providers=${providersIndex.keys}")
    }

    fun isInitialized(): Boolean = initialized

    @Suppress("UNCHECKED_CAST")
    private fun <T> loadTable(simpleName: String): T? =
        try {
            Class.forName("$ROUTES_PACKAGE.$simpleName").getConstructor().newInstance() as T
        } catch (e: ClassNotFoundException) {
            if (debuggable) Log.d(TAG, "no route table $simpleName")
            null
        } catch (e: Exception) {
            Log.e(TAG, "route table $simpleName failed: $e")
            null
        }

    /** The route for a path, loading its group table ("/group/..." -> group) on first use. */
    @Synchronized
    fun findRoute(path: String): RouteMeta? {
        routes[path]?.let { return it }
        val group = extractGroup(path) ?: return null
        val groupClass = groupsIndex[group] ?: groupsIndex.entries.firstOrNull { it.key.equals(group, true) }?.value
            ?: return null
        try {
            groupClass.getConstructor().newInstance().loadInto(routes)
        } catch (e: Exception) {
            Log.e(TAG, "group $group failed: $e")
            return null
        }
        groupsIndex.remove(group)
        return routes[path] ?: routes.entries.firstOrNull { it.key.equals(path, true) }?.value
    }

    private fun extractGroup(path: String): String? {
        if (!path.startsWith("/")) return null
        val group = path.substring(1).substringBefore('/')
        return group.ifEmpty { null }
    }

    /** The provider for a path, or null when no PROVIDER route has it. */
    @JvmStatic
    fun navigation(path: String): Any? {
        val meta = findRoute(path) ?: return null
        return if (meta.type == RouteType.PROVIDER) providerFor(meta) else meta.destination
    }

    /** The provider registered for an interface, by its class name. */
    @JvmStatic
    fun <T> navigation(service: Class<out T>): T? {
        val meta = synchronized(this) { providersIndex[service.name] } ?: return null
        @Suppress("UNCHECKED_CAST")
        return providerFor(meta) as? T
    }

    @Synchronized
    private fun providerFor(meta: RouteMeta): IProvider? {
        val destination = meta.destination ?: return null
        providers[destination]?.let { return it }
        return try {
            val provider = destination.getConstructor().newInstance() as IProvider
            provider.init(context)
            providers[destination] = provider
            provider
        } catch (e: Exception) {
            Log.e(TAG, "provider ${meta.path} failed: $e")
            null
        }
    }
}
