/*
 * Wraps the review list carried under a response's reviews key.
 */
package com.ixlalor.mall.discover.api.response

import com.google.gson.annotations.SerializedName

data class ReviewDataResponse(
    @SerializedName("reviews") val reviews: List<ReviewResponse>
)
