/*
 * Finds the generic form of a supertype. Starting from a raw class and the Type it was reached
 * through, it searches the class's interfaces and then its superclass chain for toResolve. It
 * recurses through any intermediate type that extends toResolve and returns the Type as declared
 * there, with its type arguments.
 */
package com.oplus.nearx.cloudconfig.bean

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** Generic supertype lookup (as in Retrofit's Utils). */
object Util {
    /** The generic form of toResolve (a supertype of rawType) as seen from context. */
    fun getSupertype(context: Type, rawType: Class<*>, toResolve: Class<*>): Type {
        if (toResolve == rawType) return context
        // Only an interface target is looked for among interfaces; a directly listed one returns
        // its generic declaration at the same index.
        if (toResolve.isInterface) {
            rawType.interfaces.forEachIndexed { i, iface ->
                if (iface == toResolve) return rawType.genericInterfaces[i]
                if (toResolve.isAssignableFrom(iface)) return getSupertype(rawType.genericInterfaces[i], iface, toResolve)
            }
        }
        var raw = rawType
        // Then the superclass chain is walked; it stops at Object, at an interface, or at a null
        // superclass.
        while (!raw.isInterface && raw != Any::class.java) {
            val superclass = raw.superclass ?: break
            if (superclass == toResolve) return raw.genericSuperclass
            if (toResolve.isAssignableFrom(superclass)) return getSupertype(raw.genericSuperclass, superclass, toResolve)
            raw = superclass
        }
        // If nothing matches, a parameterized context is returned as is, otherwise the raw
        // toResolve class.
        return if (context is ParameterizedType) context else toResolve
    }
}
