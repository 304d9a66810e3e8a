/*
 * Declares a view model with no members beyond what BaseViewModel provides.
 */
package com.ixlalor.store.account.viewmodel

import com.heytap.store.platform.mvvm.BaseViewModel

class CountryRegionVModel : BaseViewModel()
