/*
 * Turns service interfaces into runtime proxies and tracks each class's config id and type.
 * createServiceProxy hands back the shared FileServiceImpl for FileService types; otherwise it
 * returns a Proxy that routes each interface call through resolveServiceMethod, which builds one
 * ServiceMethod per Method and caches it. A class's config info comes from registerService if it
 * was called first, otherwise from its registered parser or the default parser, and is cached
 * after the first lookup.
 */
package com.oplus.nearx.cloudconfig.proxy

import com.oplus.common.Logger
import com.oplus.nearx.cloudconfig.CloudConfigCtrl
import com.oplus.nearx.cloudconfig.Env
import com.oplus.nearx.cloudconfig.anotation.AnnotationParser
import com.oplus.nearx.cloudconfig.api.ConfigParser
import com.oplus.nearx.cloudconfig.api.FileService
import com.oplus.nearx.cloudconfig.api.IConfigParserRegister
import com.oplus.nearx.cloudconfig.impl.FileServiceImpl
import com.oplus.nearx.cloudconfig.util.reportError
import com.oplus.nearx.cloudconfig.util.validateServiceInterface
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class ProxyManager(private val cloudConfigCtrl: CloudConfigCtrl) :
    ConfigParser,
    IConfigParserRegister {
    /**
     * Holds one entry per reflected Method and is only written inside the synchronized
     * resolveServiceMethod.
     */
    private val serviceMethodCache = ConcurrentHashMap<Method, ServiceMethod<*>>()
    private val annotationParsers =
        CopyOnWriteArrayList<AnnotationParser<*, *, *>>()
    private val configParsers = ConcurrentHashMap<Class<*>, ConfigParser>()
    /**
     * Stores the config id and type per class, and the first value stored for a class is never
     * replaced by this class's methods.
     */
    private val configInfos = ConcurrentHashMap<Class<*>, Pair<String, Int>>()


    val fileService: FileServiceImpl by lazy {
        FileServiceImpl(cloudConfigCtrl, cloudConfigCtrl.logger)
    }


    /**
     * Synchronized so that two threads reaching the same Method for the first time do not build
     * two ServiceMethods. If create throws, nothing is cached and the next call tries again.
     */
    @Synchronized
    private fun resolveServiceMethod(method: Method): ServiceMethod<*> {
        return serviceMethodCache[method]
            ?: ServiceMethod.create(cloudConfigCtrl, method).let {
                serviceMethodCache[method] = it
                it
            }
    }

    /**
     * configInfos is left as is, so ids from registerService and already computed config info
     * survive this call.
     */
    fun clearCaches() {
        serviceMethodCache.clear()
        annotationParsers.clear()
        configParsers.clear()
    }

    /**
     * Once a class has an entry, registering a parser for it later no longer changes the result,
     * so parsers must be registered before the first lookup.
     */
    override fun configInfo(service: Class<*>): Pair<String, Int> {
        return if (configInfos.containsKey(service)) {
            configInfos[service] as Pair<String, Int>
        } else {
            val info = (configParsers[service] ?: ConfigParser.defaultParser()).configInfo(service)

            configInfos[service] = info
            info
        }
    }

    fun createServiceProxy(service: Class<*>, configId: String? = null, configType: Int = 1): Any {
        validateServiceInterface(service)

        if (FileService::class.java.isAssignableFrom(service)) {
            return fileService
        }

        return Proxy.newProxyInstance(service.classLoader, arrayOf(service), object : InvocationHandler {
            private val emptyArgs = arrayOf<Any>()
            override fun invoke(proxy: Any, method: Method, args: Array<Any>?): Any? {
                val arguments = args ?: emptyArgs
                // Methods declared by Any, such as equals, hashCode and toString, run against this
                // handler object instead of a ServiceMethod.
                return if (method.declaringClass == Any::class.java) {
                    method.invoke(this, *arguments)
                } else {
                    val method = resolveServiceMethod(method)
                    // Every call passes the configId captured when the proxy was created, which
                    // may be null.
                    method.invoke(configId, arguments)
                }
            }
        })
    }


    fun findParameterHandler(
        method: Method,
        index: Int,
        type: Type,
        annotations: Array<out Annotation>,
        annotation: Annotation
    ): ParameterHandler? {
        // The first parser in list order whose isSupport accepts the annotation wins. If none
        // matches, the result is null.
        val parser = annotationParsers.firstOrNull { it.isSupport(annotation) }
        return parser?.parseParamAnnotationHandler(cloudConfigCtrl, method, index, type, annotations, annotation)
    }

    fun registerService(service: Class<*>, configId: String, configType: Int) {
        if (!configInfos.containsKey(service)) {
            configInfos[service] = configId to configType
        } else {
            cloudConfigCtrl.logger.w("ProxyManager", "you have already registered $service, ${configInfos[service]}")
        }
    }

    override fun registerConfigParser(
        configParser: ConfigParser?,
        apiEnv: Env,
        logger: Logger,
        vararg clazz: Class<*>
    ) {
        // A custom parser must report a non-empty config code for each class. The default parser,
        // which is used when configParser is null, is not checked.
        if (configParser != null) {
            for (c in clazz) {
                val configCode = configParser.configInfo(c).first
                if (configCode.isNullOrEmpty()) {
                    reportError(
                        "custom configParser ${c.name} configCode must not be null or empty !!!",
                        apiEnv,
                        logger
                    )
                }
            }
        }

        val needParseClz = ArrayList<Class<*>>()

        // Classes that already have a parser keep it. Only new classes get this parser, or the
        // default one when configParser is null.
        for (c in clazz) {
            if (!configParsers.containsKey(c)) {
                needParseClz.add(c)
            }
        }

        for (c in needParseClz) {
            configParsers[c] = configParser ?: ConfigParser.defaultParser()
        }

    }


}
