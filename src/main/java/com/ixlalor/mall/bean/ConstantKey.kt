/*
 * Declares a singleton with a nested Key object, neither holding any members.
 */
package com.ixlalor.mall.bean

object ConstantKey {

    object Key {
    }

}
