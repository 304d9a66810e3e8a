/*
 * Groups one feed card's title, bottom bar and content, each defaulting to an empty instance so a
 * bare FeedItemEntity() is valid.
 */
package com.ixlalor.store.base.component.feed

import com.ixlalor.store.base.component.bean.CardBottomBarEntity
import com.ixlalor.store.base.component.bean.CardTitleEntity

data class FeedItemEntity(
    val titleEntity: CardTitleEntity = CardTitleEntity(),
    val bottomEntity: CardBottomBarEntity = CardBottomBarEntity(),
    val contentEntity: FeedContentEntity = FeedContentEntity()

)
