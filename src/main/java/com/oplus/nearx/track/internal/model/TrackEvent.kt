/*
 * Identifies an event by its group and id; equality requires both strings to match, and the hash
 * is built from the same two fields.
 */
package com.oplus.nearx.track.internal.model

class TrackEvent(private val eventGroup: String, private val eventId: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (TrackEvent::class.java != other?.javaClass) {
            return false
        }
        other as TrackEvent
        if (eventGroup != other.eventGroup) {
            return false
        }
        if (eventId != other.eventId) {
            return false
        }
        return true
    }

    /**
     * The mix is ordered, so swapping group and id usually yields a different hash.
     */
    override fun hashCode(): Int = eventGroup.hashCode() * 31 + eventId.hashCode()

    override fun toString(): String = "TrackEvent(eventGroup=$eventGroup, eventId=$eventId)"
}
