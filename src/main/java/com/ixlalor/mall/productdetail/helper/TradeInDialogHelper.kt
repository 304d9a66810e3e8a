/*
 * Holds a single trade-in dialog for the whole process and reuses it across showDialog calls until
 * dismissDialog clears it.
 */
package com.ixlalor.mall.productdetail.helper

import android.content.Context
import com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog.TradeInDialog
import com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog.TradeInDialogEntity

object TradeInDialogHelper {

    private var dialog: TradeInDialog? = null

    /**
     * Show the trade-in device dialog exclusively
     */
    fun showDialog(context: Context, entity: TradeInDialogEntity, callback: ((Boolean) -> Unit)? = null) {
        if (null == dialog) {
            dialog = TradeInDialog(context,entity)
        }else if (dialog?.getDeviceListLoaded() == false){
            dialog?.bindTradeInEntity(entity)
        }
        // The callback is replaced on every show, and a null result is reported as false.
        dialog?.setCallBack { notifyResult(callback, it == true) }
        dialog?.show()
    }

    private fun notifyResult(callback: ((Boolean) -> Unit)?, result: Boolean) {
        callback?.invoke(result)
    }

    /**
     * Dismisses the dialog, releases its device view and clears the reference, so the next
     * showDialog builds a fresh dialog.
     */
    fun dismissDialog() {
        dialog?.let {
            it.dismiss()
            it.cancel()
            it.binding.selectDeviceView.release()
            dialog = null
        }
    }
}
