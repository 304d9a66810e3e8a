/*
 * Lists page module kinds with their string codes. The providers use a constant's ordinal as a
 * RecyclerView item view type, so reordering the constants changes those view type numbers.
 */
package com.ixlalor.mall.category.enums

enum class ModuleType (var value: String){
    CATEGORY_FILTER("Category_Filter"),
    CATEGORY_PRODUCT("CATEGORY_PRODUCT"),
    FOCUS_PRODUCT_DISPLAY_MODULE("FOCUS_PRODUCT_DISPLAY_MODULE"),
    REGULAR_ACTIVITY_DISPLAY_MODULE("REGULAR_ACTIVITY_DISPLAY_MODULE"),
    SUGGESTED_PRODUCT_DESIGN_MODULE("SUGGESTED_PRODUCT_DESIGN_MODULE"),
    UPGRADE_DEVICE_MODULE("UPGRADE_DEVICE_MODULE"),
    APP_CATEGORY_COMPARE_MODULE("APP_CATEGORY_COMPARE_MODULE"),
    NPS_MODULE("NPS_MODULE")
}
