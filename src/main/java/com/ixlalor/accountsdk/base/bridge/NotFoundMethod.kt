package com.ixlalor.accountsdk.base.bridge

/**
 * A script asked for a bridge method that was never registered.
 */
class NotFoundMethod : Exception()
