/*
 * Declares an empty abstract base, with no members, for popup list window themes.
 */
package com.heytap.nearx.uikit.internal.widget

abstract class NearPopupListWindowDelegate
