/*
 * Describes List<elementType> as a reflective Type, so code that deserializes by Type can build a
 * list whose element class is known only at runtime.
 */
package com.platform.usercenter.common.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * @FileName: AcParameterizedType
 */
public class AcParameterizedType implements ParameterizedType {
    Class elementType;

    public AcParameterizedType(Class type) {
        elementType = type;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return new Type[]{elementType};
    }

    @Override
    public Type getRawType() {
        return List.class;
    }

    @Override
    public Type getOwnerType() {
        // null marks List as a top-level type with no enclosing owner.
        return null;

    }
}
