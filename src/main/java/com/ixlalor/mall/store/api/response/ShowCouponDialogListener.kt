/*
 * Handles coupon dialog clicks by handing its stored context and url to WebServiceHelper.startWeb.
 */
package com.ixlalor.mall.store.api.response

import android.content.Context
import com.ixlalor.servicehelper.WebServiceHelper
import com.ixlalor.store.base.component.coupondialog.CouponDialogActionListener
import com.ixlalor.store.base.component.coupondialog.CouponDialogEntity

class ShowCouponDialogListener : CouponDialogActionListener {
    /**
     * Both lateinit properties must be set before onClick runs, because reading either one earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    lateinit var url: String

    override fun onClick(data: CouponDialogEntity) {
        WebServiceHelper.startWeb(context, url)
    }
}
