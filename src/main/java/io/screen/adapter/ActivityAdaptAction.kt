/*
 * Passes each activity it receives to the adapter's private adapt step.
 */
package io.screen.adapter

import android.app.Activity

internal class ActivityAdaptAction(private val adapter: ScreenAdapter) : (Activity) -> Unit {

    override fun invoke(activity: Activity) {
        ScreenAdapter.adaptActivity(adapter, activity)
    }
}
