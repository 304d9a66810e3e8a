/*
 * Global gate for network access: a listener held in the companion decides, and with no listener
 * set access is allowed.
 */
package com.heytap.common.util

class NetAccessPermission {

    interface INetAccessPermissionListener {
        fun canAccessNet(): Boolean
    }

    companion object {

        private var listener: INetAccessPermissionListener? = null

        fun isAccessAllowed(): Boolean {
            return if (listener != null) {
                listener!!.canAccessNet()
            } else {
                true
            }
        }
    }
}
