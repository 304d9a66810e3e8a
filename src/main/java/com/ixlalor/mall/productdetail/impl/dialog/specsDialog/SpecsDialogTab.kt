/*
 * Page kinds; SpecsDialog matches tab entry types against these strings.
 */
package com.ixlalor.mall.productdetail.impl.dialog.specsDialog

enum class SpecsDialogTab(val type: String) {
    SPECS("Specs"),
    HIGHLINFHTS("Highlights");
}
