/*
 * Keeps one lazily built specs dialog per helper and shows it only if it is not already on screen.
 */
package com.ixlalor.mall.productdetail.helper

import android.content.Context
import com.ixlalor.mall.productdetail.impl.dialog.specsDialog.SpecsDialog
import com.ixlalor.mall.productdetail.impl.dialog.specsDialog.SpecsDialogEntity

class SpecsDialogHelper {

    private var dialog: SpecsDialog? = null
    private var isShow: Boolean = false

    fun showDialog(context: Context,entity: SpecsDialogEntity){
        if (dialog == null) {
            // Only the first call builds the dialog, so the entity passed on later calls is not
            // used.
            dialog = SpecsDialog(context,entity)
        }
        dialog?.run {
            try {
                isShow = isShowing
                if(!isShow){
                    show()
                }
            }catch (e:Exception){
                e.printStackTrace()
                isShow = false
                dialog = null
            }
        }
    }
}
