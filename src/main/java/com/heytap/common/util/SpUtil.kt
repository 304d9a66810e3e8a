/*
 * Declares an empty singleton object with no members.
 */
package com.heytap.common.util

object SpUtil {

}
