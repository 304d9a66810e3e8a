/*
 * Lazily builds two trade-in dialogs, one that takes an entity and one that does not, and shows
 * the stored instance on each call.
 */
package com.ixlalor.mall.productdetail.helper

import android.content.Context
import com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog.TradeInDialogEntity
import com.ixlalor.mall.productdetail.impl.dialog.tradeInProcessDialog.TradeInProcessDialog
import com.ixlalor.mall.productdetail.impl.dialog.tradeinanything.TradeInAnythingDialog

class TradeInProcessDialogHelper {

    private var processDialog: TradeInProcessDialog? = null
    private var anythingDialog: TradeInAnythingDialog? = null

    fun showAnythingDialog(context: Context){
        if (anythingDialog == null) {
            anythingDialog = TradeInAnythingDialog(context)
        }
        anythingDialog?.show()
    }

    fun showProcessDialog(context: Context,tradeInDialogEntity:TradeInDialogEntity){
        if (processDialog == null) {
            // The entity is bound only when the dialog is first built, so later calls show the
            // same dialog with its original data.
            processDialog = TradeInProcessDialog(context,tradeInDialogEntity)
        }
        processDialog?.show()
    }

}
