/*
 * Declares an empty internal InternalTrackType singleton, visible only within its module.
 */
package com.oplus.nearx.track.internal.common

internal object InternalTrackType {
}
