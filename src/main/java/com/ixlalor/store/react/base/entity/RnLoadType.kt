package com.ixlalor.store.react.base.entity

/** How a bundle was loaded (reported as a_rn_load_type). */
enum class RnLoadType(val type: String) {
    /** the installed bundle is current */
    AVAILABLE("1"),
    /** the latest version was loaded */
    LASETVERSION("2"),
    /** a download ran first, then the latest version loaded */
    DOWNLOAD_AND_LASETVERSION("3"),
    /** the latest local version loaded while a newer one downloads */
    LASETVERSION_AND_DOWNLOAD("4")
}
