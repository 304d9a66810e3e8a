/*
 * Loads classes by name with Class.forName and keeps the results in a shared map keyed by the
 * class name.
 */
package com.ixlalor.utils.reflection;

import com.ixlalor.utils.reflection.utils.ConcurrentReferenceHashMap;
import com.ixlalor.utils.reflection.utils.ExceptionUtil;

import java.util.Map;

public class ClassReflection {
    private static final Map classCache = new ConcurrentReferenceHashMap(32);
    private static final Map reserveCache = new ConcurrentReferenceHashMap(32);
    public static Class loadClass(String className){
        Class clazz = (Class) classCache.get(className);
        if (clazz != null) {
            return clazz;
        }
        try {
            // Only a successful load is cached. If the exception handler returns normally, clazz
            // is still null, nothing is stored, and the next call tries again.
            clazz = Class.forName(className);
            classCache.put(className,clazz);
        } catch (ReflectiveOperationException e) {
            ExceptionUtil.handleReflectionException(e);
        }
        return clazz;

    }

}
