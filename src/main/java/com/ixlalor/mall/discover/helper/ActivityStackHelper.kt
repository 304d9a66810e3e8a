/*
 * Holds one shared list of activities in push order. getStack returns that same list, so a change
 * made by any caller is seen by all of them.
 */
package com.ixlalor.mall.discover.helper

import android.app.Activity

object ActivityStackHelper {

    private val activityStack = mutableListOf<Activity>()

    fun push(activity: Activity) {
        activityStack.add(activity)
    }

    /*
    * 清除所有Activity
    * */
    fun clear() {
        activityStack.clear()
    }

    fun getStack(): MutableList<Activity> {
        return activityStack
    }

}
