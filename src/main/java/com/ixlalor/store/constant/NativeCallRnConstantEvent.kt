/*
 * Declares an empty singleton for native-to-RN event constants, with no members.
 */
package com.ixlalor.store.constant

object NativeCallRnConstantEvent
