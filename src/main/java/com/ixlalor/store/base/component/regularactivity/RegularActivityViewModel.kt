/*
 * Works out a regular-activity card's pixel size from the item's type and exposes the item's first
 * two sub-items. Dimensions are read once, from the app context's resources, at construction.
 */
package com.ixlalor.store.base.component.regularactivity

import com.heytap.store.platform.tools.ContextGetterUtils
import com.ixlalor.store.base.component.R

class RegularActivityViewModel(val data: RegularActivityItem) {
    private val resources = ContextGetterUtils.getAppContext().resources
    val cardWidth: Int
    var index = 0
        private set
    val cardHeight: Int
    val firstItem: RegularActivityItem?
    val secondItem: RegularActivityItem?
    init {
          // Type 0 picks the large size, 1 the middle size, and any other value the small size;
          // cardHeight below uses the same mapping.
          cardWidth = when(data.itemType){
            0 -> {
                resources.getDimensionPixelSize(R.dimen.regular_activity_large_card_width)
            }

            1 -> {
                resources.getDimensionPixelSize(R.dimen.regular_activity_middle_card_width)
            }

            else -> {
                resources.getDimensionPixelSize(R.dimen.regular_activity_small_card_width)
            }
        }

        // index is copied from data.textColor once, and its private setter is never called again
        // in this class.
        index = data.textColor

        cardHeight = when(data.itemType){
            0 -> {
                resources.getDimensionPixelSize(R.dimen.regular_activity_large_card_height)
            }

            1 -> {
                resources.getDimensionPixelSize(R.dimen.regular_activity_middle_card_height)
            }

            else -> {
                resources.getDimensionPixelSize(R.dimen.regular_activity_small_card_height)
            }
        }

        // getOrNull leaves either item null when items is null or too short, and entries past the
        // second are not exposed.
        firstItem = data.items?.getOrNull(0)
        secondItem = data.items?.getOrNull(1)
    }
}
