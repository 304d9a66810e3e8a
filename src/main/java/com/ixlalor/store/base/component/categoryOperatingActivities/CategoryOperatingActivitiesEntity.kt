/*
 * Plain data holder for an operating-activity card, with cover URL, title, subtitle, button text
 * and a nullable action; it is not Parcelable.
 */
package com.ixlalor.store.base.component.categoryOperatingActivities

import com.heytap.store.base.core.bean.ActionResponse

data class CategoryOperatingActivitiesEntity (
        var coverUrl: String? = "",
        var title: String? = "",
        var subtitle: String? = "",
        var buttonText: String? = "",
        var action: ActionResponse? = null
        )
