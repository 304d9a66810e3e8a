/*
 * Pairs a topic list's header cards with its modules, both nullable, as one Parcelable.
 */
package com.ixlalor.mall.discover.api.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class TopicListDataEntity(
    var header: List<TopicContentResponse>?,
    var modules: List<ModuleResponse>?,
) : Parcelable
