/*
 * Declares an empty singleton object with no members.
 */
package com.oplus.baselib.utils

object FileUtil {

}
