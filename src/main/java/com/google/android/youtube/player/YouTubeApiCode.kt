/*
 * Holds two string constants, VALUE_IN and VALUE_NA, usable as compile-time values.
 */
package com.google.android.youtube.player

object YouTubeApiCode {
    const val VALUE_IN: String = "YOUR_YOUTUBE_API_KEY_IN"
    const val VALUE_NA: String = "YOUR_YOUTUBE_API_KEY_NA"
}
