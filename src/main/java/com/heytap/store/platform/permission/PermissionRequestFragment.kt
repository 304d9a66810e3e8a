/*
 * Is added by requestPermissions with its permissions and callback already set; onCreate starts
 * the system request, and the result handler answers once and removes the fragment.
 */
package com.heytap.store.platform.permission

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.Fragment

/** A view-less fragment that asks for permissions and hands the answer to one callback. */
internal class PermissionRequestFragment : Fragment() {

    var permissions: Array<String> = emptyArray()
    var callback: ((Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (callback == null) {
            // recreated after process death: nobody waits for the answer any more
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            return
        }
        // Retaining the instance keeps the callback field across a configuration change, which a
        // recreated fragment would lose.
        @Suppress("DEPRECATION")
        retainInstance = true
        @Suppress("DEPRECATION")
        requestPermissions(permissions, REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        // An empty result, as when the request is interrupted, counts as denied; e.g. [GRANTED,
        // DENIED] gives false.
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        callback?.invoke(granted)
        // Cleared so a repeated result cannot answer twice.
        callback = null
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        const val REQUEST_CODE = 0x5e1
        const val TAG = "platform_permission_request"
    }
}
