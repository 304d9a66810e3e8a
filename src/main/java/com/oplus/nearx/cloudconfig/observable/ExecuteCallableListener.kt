/*
 * Receives completion reports for tasks the thread manager runs for Scheduler and logs each
 * outcome under the "Scheduler" tag, with the thread name and any throwable.
 */
package com.oplus.nearx.cloudconfig.observable

import com.oplus.nearx.cloudconfig.util.LogUtils
import com.oplus.threadtask.ResultState
import com.oplus.threadtask.TaskListener

internal object ExecuteCallableListener: TaskListener<Unit> {
    override fun onComplete(state: ResultState?, result: Unit?, thread: Thread?, e: Throwable?) {
        when(state){
            com.oplus.threadtask.ResultState.FAIL->{
                LogUtils.logError(
                        "Scheduler", "executeIO执行任务失败,线程 : ${thread?.name} ", e)
            }
            // Success is logged through logError too, so all three outcomes share one log level.
            com.oplus.threadtask.ResultState.SUCCESS->{
                LogUtils.logError(
                        "Scheduler", "executeIO执行任务成功,线程 : ${thread?.name} ", e)
            }
            else->{
                // Any other state, null included, ends up here.
                LogUtils.logError(
                        "Scheduler", "executeIO执行任务异常,线程  :  ${thread?.name} ", e)
            }
        }
    }

}
