package com.oplus.nearx.track.internal.ext

import android.os.Bundle

// Safe reads of the Bundles the track content providers answer with: a missing key or a failed read gives the default.

fun Bundle.getIntSafe(key: String, def: Int = 0): Int = runCatching { getInt(key, def) }.getOrDefault(def)

fun Bundle.safeGetInt(key: String, def: Int = 0): Int = getIntSafe(key, def)

fun Bundle.getStringListSafe(key: String): ArrayList<String>? = runCatching { getStringArrayList(key) }.getOrNull()

fun Bundle.safeGetStringArrayList(key: String): ArrayList<String>? = getStringListSafe(key)

fun Bundle.getStringArrayListSafely(key: String): ArrayList<String>? = getStringListSafe(key)

fun Bundle.getStringList(key: String): ArrayList<String>? = getStringListSafe(key)

fun Bundle.getLongArrayOrNull(key: String): LongArray? = runCatching { getLongArray(key) }.getOrNull()

fun Bundle.getStringOrNull(key: String): String? = runCatching { getString(key) }.getOrNull()
