/*
 * Keeps one InsuranceDialog per helper instance. The first show creates it, and later calls rebind
 * it with the new entity. It then forwards the user's confirm choice to the caller's callback.
 */
package com.ixlalor.mall.productdetail.helper

import android.content.Context
import com.ixlalor.mall.productdetail.impl.dialog.insuranceDialog.InsuranceDialog
import com.ixlalor.mall.productdetail.impl.dialog.insuranceDialog.InsuranceDialogEntity

class InsuranceDialogHelper {
    private var dialog: InsuranceDialog? = null

    private fun invokeCallback(function: ((Boolean) -> Unit)?,checked: Boolean){
       function?.invoke(checked)
    }

    fun show(context: Context,entity: InsuranceDialogEntity,function: ((Boolean) -> Unit)?) {
        if (dialog == null) {
            dialog = InsuranceDialog(context,entity)
        } else {
            dialog?.bind(entity)
        }
        // Set again on every show, so the choice reaches the most recent caller's function; a null
        // function drops it.
        dialog?.setConfirmCallback {
            invokeCallback(function,it)
        }

        dialog?.show()
    }
}
