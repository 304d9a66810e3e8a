package com.platform.usercenter.common.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks request fields that are left out of the request signature (AcSignHelper). */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface AcNoSign {
}
