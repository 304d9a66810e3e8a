/*
 * Shares text, or an image with optional text, to the com.whatsapp package through an ACTION_SEND
 * chooser. share first checks the entity type and that the app is installed, and otherwise reports
 * the failure to the listener and stops. It then picks the text or image intent depending on
 * whether imageFileUri is set. Both intent builders call addNewTaskFlag with true, so the target
 * intent always carries FLAG_ACTIVITY_NEW_TASK.
 */
package com.heytap.store.platform.share.channel.whatsApp

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import com.heytap.store.platform.share.IShare
import com.heytap.store.platform.share.IShareListener
import com.heytap.store.platform.share.ShareEntity
import com.heytap.store.platform.share.utils.AppUtils

class WhatsAppShare : IShare {

    companion object{

        private fun addNewTaskFlag(
            intent: Intent,
            isNewTask: Boolean
        ): Intent {
            var intentN = intent
            if (isNewTask) {
                intentN = intentN.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            return intentN
        }
        private fun buildImageIntent(content: String?, uri: Uri): Intent {
            val intent = Intent(Intent.ACTION_SEND)
            // A null content becomes an empty string, so EXTRA_TEXT is always present.
            intent.putExtra(Intent.EXTRA_TEXT, content ?: "")
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.type = "image/*"
            return addNewTaskFlag(intent, true)
        }

        /**
         * text only share
         *
         * @param content sharing text content
         * @return share intent
         */
        private fun buildTextIntent(content: String?): Intent {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, content ?: "")
            return addNewTaskFlag(intent, true)
        }

    }




    override fun share(activity: Activity, entity : ShareEntity,  listener: IShareListener?) {
        if (entity !is WhatsUpEntity) {
            listener?.onFailure("params error, WhatsUpEntity needed")
            return
        }

        if(!AppUtils.isAppInstalled(activity,"com.whatsapp")){
            listener?.onFailure("error, whatsUp client is not available")
            return
        }

        val whatsUpEntity: WhatsUpEntity = entity

        val shareIntent: Intent = if (whatsUpEntity.imageFileUri== null) {
            buildTextIntent(whatsUpEntity.text)
        }else {
            buildImageIntent(whatsUpEntity.text, whatsUpEntity.imageFileUri!!)
        }

        shareIntent.setPackage("com.whatsapp")
        try {
            activity.startActivity(
                Intent.createChooser(
                    shareIntent,
                    ""
                )
            )
            // onSuccess fires once the chooser starts, not when the user finishes sharing; only
            // ActivityNotFoundException is caught.
            listener?.onSuccess()
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            listener?.onFailure(e.message)
        }

    }
}
