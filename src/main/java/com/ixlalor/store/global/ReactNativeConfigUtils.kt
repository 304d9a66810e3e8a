package com.ixlalor.store.global

object ReactNativeConfigUtils {


    fun isPageEnabled(appFlag: AppFlag, page: String): Boolean {
        val rnPageConfig = ConfigManagerDataHelper.getRnPageConfig()

        val appFlagConfig = rnPageConfig?.get(appFlag.value)
        // A page listed twice uses its first entry; a null support value also falls back below.
        val pageConfig = appFlagConfig?.find { it.page == page }

        // Without an explicit setting only the home page is enabled
        return pageConfig?.support ?: (page == "homePage_3046")
    }
}
