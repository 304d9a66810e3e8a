/*
 * Concrete tracking adapter that adds nothing to the abstract base.
 */
package com.heytap.nearx.net.track

internal class NoneTrackAdapter : TrackAdapter() {


}
