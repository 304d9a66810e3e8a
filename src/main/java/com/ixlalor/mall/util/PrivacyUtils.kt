package com.ixlalor.mall.util

import com.ixlalor.store.datastore.EasyDataStore

/**
 * True once the user agreed to the privacy policy on the splash (SplashActivity writes the same
 * key when the user agrees).
 */
fun isPrivacyAgreed(): Boolean = EasyDataStore.getBoolean("is_privacy_agreed", false)
