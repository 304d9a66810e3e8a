/*
 * Keeps one activity and entity and builds a new TwitterShareService from them on every newService
 * call, so repeated calls share the same inputs.
 */
package com.heytap.store.platform.share.channel.twitter.share

import android.app.Activity

import com.heytap.store.platform.share.channel.twitter.TwitterEntity
import com.heytap.store.platform.share.sdk.share.ShareProvider

class TwitterShareProvider(
        private var activity: Activity,
        private var shareEntity: TwitterEntity
) : ShareProvider<TwitterShareService> {

    override fun newService(): TwitterShareService {
        return TwitterShareService(activity, shareEntity)
    }

}
