package com.ixlalor.mall.util

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.platform.tools.LogUtils
import com.ixlalor.mall.view.GeneralLoadingDialog

object OnePlusLoadingHelper {

    /**
     * A single dialog shared by every caller. It stays bound to the context it was first created
     * with until dismiss clears it.
     */
    private var dialog: GeneralLoadingDialog? = null


    fun show(context: Context?, resId: Int) {
        showWithResId(context, resId, null)
    }

    fun showWithResId(context: Context?, resId: Int, owner: LifecycleOwner?) {
        showLoadingDialog(
            context,
            ResourcesHelper.getAppString(resId) ?: "",
            owner = owner
        )
    }

    fun showWithMessage(context: Context?, message: String) {
        showLoadingDialog(context, message, null)
    }


    fun showLoadingDialog(context: Context?, message: String, owner: LifecycleOwner?) {
        context ?: kotlin.run {
            LogUtils.error("OnePlusLoadingHelper:context must be not null!!!")
            return
        }
        // An existing dialog is reused, so a second show only replaces the message.
        if (dialog == null) {
            dialog = GeneralLoadingDialog(context)
        }
        dialog?.message = message
        dialog?.show()

    }


    /**
     * 关闭dialog
     */
    fun dismiss() {
        // If the dialog is not showing, the stale reference is dropped without calling dismiss.
        dialog?.takeIf { it.isShowing } ?: run {
            dialog = null
            return
        }
        try {
            dialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.error(e.message ?: "")
        } finally {
            // The reference is cleared even when dismiss throws, so the next show builds a new
            // dialog.
            dialog = null
        }
    }
}
