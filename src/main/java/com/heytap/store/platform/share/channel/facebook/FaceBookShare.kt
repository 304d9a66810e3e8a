/*
 * Picks a send intent aimed at the Facebook app when installed, else a view intent on the sharer
 * page, and reports success once started or failure when no activity handles it.
 */
package com.heytap.store.platform.share.channel.facebook

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.heytap.store.platform.share.IShare
import com.heytap.store.platform.share.IShareListener
import com.heytap.store.platform.share.ShareEntity
import com.heytap.store.platform.share.utils.AppUtils

/** Shares a link to Facebook: through the Facebook app when installed, else the web sharer page. */
class FaceBookShare : IShare {
    override fun share(activity: Activity, entity: ShareEntity, listener: IShareListener?) {
        if (entity !is FacebookShareEntity) {
            listener?.onFailure("params error, FacebookShareEntity needed")
            return
        }
        val intent = if (AppUtils.isAppInstalled(activity, FacebookConstants.PACKAGE_NAME)) {
            Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, entity.url)
                .setPackage(FacebookConstants.PACKAGE_NAME)
        } else {
            // Uri.encode escapes the link so its own ? and & stay inside the u parameter.
            Intent(Intent.ACTION_VIEW, Uri.parse(FacebookConstants.SHARER_URL + Uri.encode(entity.url)))
        }
        try {
            activity.startActivity(intent)
            // Success means only that the intent was started, not that a post was made.
            listener?.onSuccess()
        } catch (e: ActivityNotFoundException) {
            listener?.onFailure(e.message)
        }
    }
}
