package com.heytap.store.platform.share

import android.app.Activity

/** Shares one entity from an activity, answering the listener. */
interface IShare {
    fun share(activity: Activity, entity: ShareEntity, listener: IShareListener?)
}
