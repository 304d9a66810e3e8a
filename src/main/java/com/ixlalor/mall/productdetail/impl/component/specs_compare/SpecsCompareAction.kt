/*
 * Callbacks the specs and compare box calls on each entry tap and when its dialog appears.
 */
package com.ixlalor.mall.productdetail.impl.component.specs_compare

interface SpecsCompareAction {
    /**
     * 规格点击
     */
    fun specsClick()

    /**
     * 对比点击
     */
    fun compareClick()

    /**
     * 规格弹窗显示
     */
    fun specsDialogShow()

    /**
     * 对比弹窗显示
     */
    fun compareDialogShow()
}
