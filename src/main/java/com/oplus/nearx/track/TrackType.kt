/*
 * Declares an empty TrackType singleton object with no members.
 */
package com.oplus.nearx.track

object TrackType {
}
