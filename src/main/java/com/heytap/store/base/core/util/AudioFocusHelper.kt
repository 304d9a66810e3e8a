/*
 * Takes and releases audio focus for movie playback. The one AudioFocusRequest is built once and
 * is used both to request focus and to abandon it, so both calls must go through the same helper.
 */
package com.heytap.store.base.core.util

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager

/** Takes the audio focus for video playback, so other players pause. */
class AudioFocusHelper(context: Context) {

    private val audioManager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager

    /**
     * AUDIOFOCUS_GAIN_TRANSIENT asks for focus for a short time only. The request builder needs
     * Android 8.0.
     */
    private val request: AudioFocusRequest =
        AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .build()
            )
            .build()

    /**
     * False when focus is refused and also when no AudioManager was found.
     */
    fun requestAudioFocus(): Boolean =
        audioManager?.requestAudioFocus(request) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED

    fun abandonAudioFocus() {
        audioManager?.abandonAudioFocusRequest(request)
    }
}
