package com.ixlalor.mall.network.response

import android.content.Context

/**
 * Lets any ActionResponse, even null, build its callback through createActionCallback.
 */
fun ActionResponse?.action(context: Context): () -> Unit {
    return ActionResponse.createActionCallback(this, context)
}
