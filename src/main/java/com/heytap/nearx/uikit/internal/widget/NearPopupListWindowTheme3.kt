/*
 * Concrete theme subclass that adds nothing to the empty delegate base.
 */
package com.heytap.nearx.uikit.internal.widget

class NearPopupListWindowTheme3 : NearPopupListWindowDelegate()
