/*
 * Declares an empty TrackTypeConstant singleton object with no members.
 */
package com.oplus.nearx.track

object TrackTypeConstant {
}
