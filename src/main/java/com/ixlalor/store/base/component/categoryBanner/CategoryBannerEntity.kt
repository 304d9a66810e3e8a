/*
 * Parcelable value for a category banner; every field is nullable, with text fields defaulting to
 * empty strings and action to null.
 */
package com.ixlalor.store.base.component.categoryBanner

import android.os.Parcelable
import com.heytap.store.base.core.bean.ActionResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryBannerEntity (
        var coverUrl: String? = "",
        var title: String? = "",
        var subtitle: String? = "",
        var action: ActionResponse? = null
        ): Parcelable
