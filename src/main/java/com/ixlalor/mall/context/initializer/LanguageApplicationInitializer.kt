/*
 * Sets up LanguageHelper with this object as its listener. On each start, initialize first removes
 * the "language_key" entry from the "lingver_preference" file. LanguageHelper then calls back to
 * save a chosen locale in EasyDataStore, or to ask for the default locale.
 */
package com.ixlalor.mall.context.initializer

import android.app.Application
import android.content.Context
import com.heytap.store.base.core.initializer.ApplicationInitializer
import com.heytap.store.base.core.initializer.ApplicationInitializerCreator
import com.heytap.store.base.core.widget.resources.LanguageHelper
import com.ixlalor.mall.AppEnvironment
import com.ixlalor.store.datastore.EasyDataStore
import java.util.Locale

class LanguageApplicationInitializer : ApplicationInitializer, LanguageHelper.OnLanguageChangeListener {
    override fun initialize(application: Application) {
        val sharedPreferences = application.getSharedPreferences("lingver_preference",
            Context.MODE_PRIVATE
        )
        // The entry is removed before LanguageHelper.init runs, so that call never sees a value
        // left over from an earlier run.
        sharedPreferences.edit().remove("language_key").apply()
        LanguageHelper.init(application, this)
    }

    override fun onCacheLanguageLocale(locale: Locale) {
        EasyDataStore.putObject("language", locale)
    }

    /**
     * A cached locale always wins. If there is none, the region decides: isAsia gives en_IN and is
     * checked before isMalaysia, which gives en_MY; otherwise the system locale is used.
     */
    override fun onLoadDefaultLanguage(): Locale {
        var locale = if (AppEnvironment.isAsia) {
           Locale("en", "IN")
        } else if (AppEnvironment.isMalaysia) {
            Locale("en", "MY")
        } else {
            LanguageHelper.getSystemLocale()
        }
        try {
            val fromCache = EasyDataStore.getObject("language", Locale::class.java) as Locale?
            if (fromCache != null) {
                locale = fromCache
            }
        } catch (e: Exception) {
        }
        return locale
    }

    companion object :
        ApplicationInitializerCreator<LanguageApplicationInitializer> {
        override fun createInitializer(parameter: Map<*, *>):
            LanguageApplicationInitializer {
            return LanguageApplicationInitializer()
        }
    }
}
