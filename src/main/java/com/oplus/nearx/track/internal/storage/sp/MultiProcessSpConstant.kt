/*
 * Declares an empty internal singleton object named MultiProcessSpConstant, with no members.
 */
package com.oplus.nearx.track.internal.storage.sp

internal object MultiProcessSpConstant
