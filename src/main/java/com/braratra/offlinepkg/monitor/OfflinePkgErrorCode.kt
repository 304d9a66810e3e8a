package com.braratra.offlinepkg.monitor

/** Marks an Int as an offline package error code (0 = success). */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
annotation class OfflinePkgErrorCode
