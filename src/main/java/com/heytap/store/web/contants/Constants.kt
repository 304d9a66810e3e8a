/*
 * Internal class with an empty companion object; it declares no values.
 */
package com.heytap.store.web.contants

internal class Constants {
    internal companion object

}
