// Stand-in for com.oplus.utils.reflect.RefClass (OPlus addon reflection utils, no public artifact): binds a mirror class's
// static Ref* fields to the members of the same name in the target class; a member that is absent stays unbound.
package com.oplus.utils.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public final class RefClass {

    private RefClass() {
    }

    /** Binds the mirror's Ref* fields to {@code target}'s members and returns {@code target}. */
    public static Class<?> load(Class<?> mirror, Class<?> target) {
        bind(mirror, target);
        return target;
    }

    /** Loads {@code className} (null when the platform has no such class) and binds the mirror's Ref* fields to it. */
    public static Class<?> loadByName(Class<?> mirror, String className) {
        Class<?> target;
        try {
            target = Class.forName(className);
        } catch (Throwable e) {
            target = null;
        }
        bind(mirror, target);
        return target;
    }

    private static void bind(Class<?> mirror, Class<?> target) {
        for (Field f : mirror.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers()) || f.getType() != RefStaticObject.class) {
                continue;
            }
            try {
                f.setAccessible(true);
                f.set(null, new RefStaticObject<>(findStaticField(target, f.getName())));
            } catch (Throwable ignored) {
                // the mirror field stays null
            }
        }
    }

    private static Field findStaticField(Class<?> target, String name) {
        for (Class<?> c = target; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                if (Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    return field;
                }
            } catch (Throwable ignored) {
                // look in the superclass
            }
        }
        return null;
    }
}
