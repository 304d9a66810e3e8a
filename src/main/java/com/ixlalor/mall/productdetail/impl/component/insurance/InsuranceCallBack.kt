/*
 * Callback contract, keyed by SKU code, for insurance selection and dialog display.
 */
package com.ixlalor.mall.productdetail.impl.component.insurance

interface InsuranceCallBack {

    fun onInsuranceSelect(skuCode: String)

    fun onDialogShow(skuCode: String)
}
