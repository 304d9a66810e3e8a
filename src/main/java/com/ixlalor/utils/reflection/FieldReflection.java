/*
 * Finds a field by name, by type or by both, searching the class and then its superclasses. Each
 * hit is kept in a shared cache, and getFieldValue reads a field reflectively.
 */
package com.ixlalor.utils.reflection;

import com.ixlalor.utils.reflection.utils.Assert;
import com.ixlalor.utils.reflection.utils.ConcurrentReferenceHashMap;
import com.ixlalor.utils.reflection.utils.ExceptionUtil;

import java.lang.reflect.Field;
import java.util.Map;

public class FieldReflection {
    private static final Map fieldCache = new ConcurrentReferenceHashMap(32);

    public static Field findField(Class clazz, String name, Class type) {
        Assert.notNull(clazz, "Class must not be null");
        Assert.isTrue(name != null || type != null, "Either name or type of the field must be specified");
        // The key joins the class name, the name and the type as strings. A null part appears as
        // "null", so the lookups (A, "x", null) and (A, "x", String.class) use different entries.
        Field field = (Field) fieldCache.get(clazz.getName() + name + type);
        if (null != field) {
            return field;
        }

        // The search climbs through the superclasses but stops before Object, so fields declared
        // on Object are never returned.
        for (Class searchType = clazz;!Object.class.equals(searchType) && searchType != null ; searchType = searchType.getSuperclass()) {
            Field[] declaredFields = searchType.getDeclaredFields();
            for (Field query : declaredFields) {
                // A null name or null type acts as a wildcard. The first declared field matching
                // both is taken, so a type-only search returns whichever matching field the
                // runtime lists first.
                if ((name == null || name.equals(query.getName())) && (type == null || type.equals(query.getType()))) {
                    fieldCache.put(clazz.getName() + name + type,query);
                    return query;
                }
            }
        }

        // Misses are not cached, so a failed lookup repeats the whole search on every call.
        return null;
    }

    public static Object getFieldValue(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException ex) {
            ExceptionUtil.handleReflectionException(ex);
            return null;
        }
    }

}
