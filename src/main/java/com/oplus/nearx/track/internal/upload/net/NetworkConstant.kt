/*
 * Declares an empty singleton object with no members.
 */
package com.oplus.nearx.track.internal.upload.net

object NetworkConstant
