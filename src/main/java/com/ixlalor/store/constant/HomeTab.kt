/*
 * Each home tab carries an explicit index, 0 through 3, matching its declaration order.
 */
package com.ixlalor.store.constant

enum class HomeTab(val index: Int) {
    STORE(0),
    DISCOVERY(1),
    SUPPORT(2),
    ACCOUNT(3)
}
