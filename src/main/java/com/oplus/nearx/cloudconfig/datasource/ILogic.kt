/*
 * Joins the StatHandler and ExceptionHandler contracts and adds newStat, which builds a TaskStat
 * for a given UpdateConfigItem.
 */
package com.oplus.nearx.cloudconfig.datasource

import com.oplus.nearx.cloudconfig.api.ExceptionHandler
import com.oplus.nearx.cloudconfig.api.StatHandler
import com.oplus.nearx.cloudconfig.bean.UpdateConfigItem
import com.oplus.nearx.cloudconfig.stat.TaskStat

interface ILogic : StatHandler, ExceptionHandler {

    fun newStat(config: UpdateConfigItem): TaskStat
}
