/*
 * Declares an empty class whose companion object has no members.
 */
package com.braratra.offlinepkg.constant

class HttpApiConstant {

    companion object
}
