package com.oppo.store.debugtool

/**
 * Marks an activity on which the floating debug icon is not shown (full-screen players etc.).
 */
interface INoneDebugConfig
