/*
 * Startup content provider that fills the cache first, then runs Firebase's own initialization
 * only once the stored privacy flag is true.
 */
package com.ixlalor.mall.provider

import com.google.firebase.provider.FirebaseInitProvider
import com.ixlalor.mall.context.AppContext
import com.ixlalor.mall.context.initializer.CacheApplicationInitializer
import com.ixlalor.store.datastore.EasyDataStore

class FirebaseProvider : FirebaseInitProvider() {

    override fun onCreate(): Boolean {
        val appContext = AppContext.getInstance()
        CacheApplicationInitializer().initializeCache(appContext)
        // The flag defaults to false, so Firebase stays uninitialized until agreement has been
        // stored.
        if (EasyDataStore.getBoolean("is_privacy_agreed", false)) {
            super.onCreate()
        }
        return false
    }
}
