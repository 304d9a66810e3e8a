package com.ixlalor.store.base.component.categorynavigation

/**
 * @param title: category navigation title
 * @param textSelectedColor: category navigation title's color while was selected
 * @param textUnselectedColor: category navigation title's color while was unselected
 * @param picTitleUrl: category navigation image's url
 */
data class CategoryNavigationEntity(
        val title: String,
        val textSelectedColor: Int,
        val textUnselectedColor: Int,
        val picTitleUrl: String
)
