/*
 * Value class pairing a track type number with a system property string, which defaults to empty;
 * equality, hashing and text output all use both fields.
 */
package com.oplus.nearx.track

/**
 * The type of reporting
 */
class TrackTypeBean(
    val trackType: Int, val systemProperty: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackTypeBean) return false

        if (trackType != other.trackType) return false
        if (systemProperty != other.systemProperty) return false

        return true
    }

    /**
     * Mixes both fields with the usual 31 multiplier, so beans that are equal under equals always
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = trackType
        result = 31 * result + systemProperty.hashCode()
        return result
    }

    override fun toString(): String = "TrackTypeBean(trackType=$trackType, systemProperty=$systemProperty)"


}
