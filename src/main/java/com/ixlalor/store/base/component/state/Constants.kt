/*
 * Declares an empty Constants class whose companion object holds nothing.
 */
package com.ixlalor.store.base.component.state

class Constants {
    companion object
}
