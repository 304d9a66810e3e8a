/*
 * Declares a class with only an empty companion object.
 */
package com.heytap.common

class Info {
    companion object
}
