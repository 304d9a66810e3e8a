/*
 * Declares an internal IHttpDelegate implementation that adds no members of its own.
 */
package com.oplus.nearx.track.internal.log

import com.oplus.log.uploader.IHttpDelegate

internal class DefaultHttpDelegate : IHttpDelegate
