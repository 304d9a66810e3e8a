/*
 * Message read state, where each constant carries an integer value (0 for unread, 1 for read).
 */
package com.ixlalor.store.base.component.message

enum class ReadType(val value: Int) {

    UNREAD(0),
    READ(1)
}
