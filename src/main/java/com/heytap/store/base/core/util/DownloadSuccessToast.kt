/*
 * Shows a long toast that joins the localized download-success text, a space and the file's
 * absolute path each time the callable is invoked.
 */
package com.heytap.store.base.core.util

import android.widget.Toast
import com.heytap.store.base.core.R
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.platform.tools.ToastUtils
import java.io.File

internal class DownloadSuccessToast(private val file: File) : () -> Unit {
    override fun invoke() {
        ToastUtils.show(
            ResourcesUtils.getString(R.string.download_success) + " " + file.absolutePath,
            Toast.LENGTH_LONG
        )
    }
}
