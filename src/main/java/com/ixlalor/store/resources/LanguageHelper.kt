/*
 * Cannot be instantiated outside the class; exposes an empty companion and a listener interface.
 */
package com.ixlalor.store.resources

class LanguageHelper private constructor() {
    companion object
    interface OnLanguageChangeListener
}
