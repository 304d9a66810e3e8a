package com.heytap.store.platform.mvvm

import androidx.lifecycle.ViewModel

/** The base of the app's view models; scoped by ViewModelActivity / ViewModelFragment / ViewModelApplication. */
open class BaseViewModel : ViewModel()
