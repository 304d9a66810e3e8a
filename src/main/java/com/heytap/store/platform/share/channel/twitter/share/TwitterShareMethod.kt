/*
 * Twitter share method: createProvider wraps each activity and entity in a TwitterShareProvider,
 * and the TwitterShareListener callbacks become OpenResults on the twitter channel, code 0 on
 * completion and code 3 carrying the exception message on failure.
 */
package com.heytap.store.platform.share.channel.twitter.share

import android.app.Activity

import com.heytap.store.platform.share.channel.twitter.TwitterEntity
import com.heytap.store.platform.share.sdk.entity.OpenResult
import com.heytap.store.platform.share.sdk.share.ShareMethod

import io.reactivex.Observable

class TwitterShareMethod : ShareMethod<TwitterEntity, OpenResult<Any>, Observable<OpenResult<Any>>,
        TwitterShareService, TwitterShareProvider>(), TwitterShareListener {

    override fun createProvider(activity: Activity, shareParam: TwitterEntity): TwitterShareProvider {
        return TwitterShareProvider(activity, shareParam)
    }

    override fun onComplete() {
        sendResult(OpenResult("com/heytap/store/platform/channel/twitter", 0))
    }

    override fun onFailed(exception: Throwable) {
        sendResult(OpenResult("com/heytap/store/platform/channel/twitter", 3, exception.message))
    }

}
