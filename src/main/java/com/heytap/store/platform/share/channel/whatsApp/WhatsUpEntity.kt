/*
 * Holds the share text and an optional image Uri for the WHATS_APP platform. The private
 * constructor forces creation through the factories, and createWithImage with a null uri ends up
 * as a text-only share in WhatsAppShare.
 */
package com.heytap.store.platform.share.channel.whatsApp

import android.net.Uri

import com.heytap.store.platform.share.ShareEntity
import com.heytap.store.platform.share.SharePlatform

class WhatsUpEntity private constructor(

    var text: String? = null,
    var imageFileUri: Uri? = null
) : ShareEntity(
    SharePlatform.WHATS_APP
) {

    companion object {

        fun createWithImage(content: String?, uri: Uri?): WhatsUpEntity {
            val entity = WhatsUpEntity()
            entity.text = content
            entity.imageFileUri = uri
            return entity
        }

        fun createTextOnly(text: String?): WhatsUpEntity {
            val entity = WhatsUpEntity()
            entity.text = text
            return entity
        }
    }

}
