/*
 * Shows and hides one app-wide loading dialog. Every show variant funnels into showLoadingDialog.
 * It reuses the current dialog for the same context, or dismisses it and creates a new one for
 * another context, then sets the message and shows it. dismiss clears the shared state, and an
 * optional LifecycleOwner closes the dialog when it is destroyed.
 */
package com.ixlalor.mall.util

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.platform.tools.LogUtils
import com.ixlalor.mall.view.GeneralLoadingDialog

object OnePlusLoadingHelper {

    /**
     * A single dialog shared by every caller. It stays bound to the context it was created
     * with until dismiss clears it or a show from another context replaces it.
     */
    private var dialog: GeneralLoadingDialog? = null

    /**
     * Compared by reference to decide whether the current dialog can be reused.
     */
    private var dialogContext: Context? = null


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
        // An existing dialog for the same context is reused, so a second show only replaces the message.
        if (dialog != null && dialogContext !== context) {
            dismiss()
        }
        if (dialog == null) {
            dialog = GeneralLoadingDialog(context)
            dialogContext = context
        }
        dialog?.message = message
        dialog?.show()
        val shown = dialog
        // The observer captures the dialog shown now, so destroying this owner closes it only if
        // no later show has replaced it.
        owner?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    if (dialog === shown) {
                        dismiss()
                    }
                }
            }
        })

    }


    /**
     * 关闭dialog
     */
    fun dismiss() {
        // A dialog that is not showing is just forgotten, without calling dismiss on it.
        dialog?.takeIf { it.isShowing } ?: run {
            dialog = null
            dialogContext = null
            return
        }
        try {
            dialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.error(e.message ?: "")
        } finally {
            dialog = null
            dialogContext = null
        }
    }
}
