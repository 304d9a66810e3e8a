// Stand-in for com.oplus.utils.reflect.RefStaticObject (OPlus addon reflection utils, no public artifact): a static field
// reached by reflection; get() answers null and set() does nothing when the platform has no such field.
package com.oplus.utils.reflect;

import java.lang.reflect.Field;

public class RefStaticObject<T> {

    private final Field field;

    public RefStaticObject(Field field) {
        this.field = field;
    }

    @SuppressWarnings("unchecked")
    public T get() {
        if (field == null) {
            return null;
        }
        try {
            return (T) field.get(null);
        } catch (Throwable e) {
            return null;
        }
    }

    public void set(T value) {
        if (field == null) {
            return;
        }
        try {
            field.set(null, value);
        } catch (Throwable ignored) {
            // the field can't be written
        }
    }
}
