package com.ixlalor.accountsdk.base

/**
 * Presenter of a BaseActivity, told when the page is made and destroyed.
 */
abstract class BasePresenter {
    open fun onCreate() {}

    open fun onDestroy() {}
}
