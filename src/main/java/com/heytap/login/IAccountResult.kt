/*
 * Declares a completion callback, onComplete, which takes no arguments and returns nothing.
 */
package com.heytap.login

interface IAccountResult {
    fun onComplete()
}
