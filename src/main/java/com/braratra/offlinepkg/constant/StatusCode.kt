/*
 * Declares an empty singleton object that has no members at all.
 */
package com.braratra.offlinepkg.constant

object StatusCode
