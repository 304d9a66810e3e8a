/*
 * Reads and writes strings by key in private SharedPreferences. When no app context is set, reads
 * return null and writes are dropped.
 */
package com.ixlalor.mall.offlinepkg.impl

import android.content.Context
import com.heytap.store.web.OfflinePkgApplication
import com.heytap.store.web.iInterface.IDataStore

/** Keeps the offline package manager's values in the app's "offline_pkg" preferences. */
class DataStoreImpl : IDataStore {
    private fun sp() = OfflinePkgApplication.appContext?.getSharedPreferences("offline_pkg", Context.MODE_PRIVATE)

    override fun getStringData(key: String): String? = sp()?.getString(key, null)

    override fun putStringData(key: String, value: String) {
        // apply saves to disk in the background.
        sp()?.edit()?.putString(key, value)?.apply()
    }
}
