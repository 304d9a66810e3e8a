/*
 * Deprecated retry holder whose entity list is replaced through a function-typed callback bound to
 * one instance.
 */
package com.heytap.retry

/**
 *
 * @Description: 重试
 *
 *
 */
@Deprecated(
    message = "move to okhttp3_extension module",
    ReplaceWith(
        "com.heytap.okhttp.extension.retry.RetryLogic"
    )
)
class RetryLogic {

    /**
     * Null until the callback first runs.
     */
    private var entities: List<RetryEntity>? = null

    internal class SetCloudConfigCtrlCallback(private val logic: RetryLogic) :
        (List<RetryEntity>) -> Unit {
        override fun invoke(retryEntities: List<RetryEntity>) {
            // Each invocation replaces the whole list reference rather than merging entries.
            logic.entities = retryEntities
        }

    }


}
