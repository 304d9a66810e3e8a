/*
 * Declares an empty singleton with no members.
 */
package com.platform.usercenter.sdk.verifysystembasic.utils

object DisplayUtils
