/*
 * Holds ENV, a marker annotation kept only in source and dropped when compiled.
 */
package com.platform.usercenter.common.constants

object AllEnv {
    @Retention(AnnotationRetention.SOURCE)
    annotation class ENV

}
