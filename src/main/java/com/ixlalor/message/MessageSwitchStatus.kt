/*
 * Maps stored switch integers to OPEN or CLOSE and treats any unknown number as OPEN.
 */
package com.ixlalor.message

enum class MessageSwitchStatus(var value: Int) {
    OPEN(1),
    CLOSE(0);

    fun isOn(): Boolean {
        return value == OPEN.value
    }

    companion object {
        @JvmStatic
        fun parse(value: Int): MessageSwitchStatus {
            return MessageSwitchStatus.fromValue(value)
        }

        fun fromValue(value: Int): MessageSwitchStatus {
            // For example, fromValue(0) gives CLOSE, while 1, 5 or -1 all give OPEN.
            return values().singleOrNull { it.value == value } ?: OPEN
        }
    }
}
