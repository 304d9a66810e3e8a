/*
 * Declares an empty internal singleton object named EventCacheStatus, with no members.
 */
package com.oplus.nearx.track.internal.storage.db.app.track.entity

internal object EventCacheStatus
