/*
 * Finds a method by name and exact parameter types, searching the class and then its superclasses.
 * Each hit is kept in a shared cache, and invokeMethod calls a method reflectively.
 */
package com.ixlalor.utils.reflection;

import com.ixlalor.utils.reflection.utils.Assert;
import com.ixlalor.utils.reflection.utils.ConcurrentReferenceHashMap;
import com.ixlalor.utils.reflection.utils.ExceptionUtil;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;

public class MethodReflection {
    private static final Map methodCache = new ConcurrentReferenceHashMap(32);

    public static Method findMethod(Class source, String methodName, Class... paramTypes) {
        Assert.notNull(source, "Class must not be null");
        Assert.notNull(methodName, "Method name must not be null");
        // The key is the class name plus the method name plus Arrays.toString of the parameter
        // types. A null array gives "null", while an empty array gives "[]".
        Method method = (Method) methodCache.get(source.getName() + methodName + Arrays.toString(paramTypes));
        if (method != null) {
            return method;
        }

        for (Class searchType = source;searchType != null;searchType = searchType.getSuperclass()) {
            // For an interface, getMethods also includes public methods it inherits. An
            // interface's superclass is null, so the loop checks only that one type.
            Method[] methods = searchType.isInterface() ? searchType.getMethods() : searchType.getDeclaredMethods();
            for (Method candidate : methods) {
                // A null paramTypes array matches the first method with that name regardless of
                // its parameters. Otherwise the parameter types must match exactly, in order.
                if (methodName.equals(candidate.getName()) && (paramTypes == null || Arrays.equals(paramTypes, candidate.getParameterTypes()))) {
                    methodCache.put(source.getName() + methodName + Arrays.toString(paramTypes),candidate);
                    return candidate;
                }
            }
        }

        // Unlike the field search, this one also checks Object's own methods before giving up.
        return null;
    }

    public static Object invokeMethod(Method method, Object target, Object... args) {
        try {
            return method.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            ExceptionUtil.handleReflectionException(e);
            return null;
        }
    }
}
