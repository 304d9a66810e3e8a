/*
 * Supplies a transformer that subscribes and disposes on the IO scheduler and delivers items,
 * errors and completion on the Android main thread.
 */
package com.ixlalor.membership.sdk.https.scheduler

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object ThreadScheduler {
  @JvmStatic
  fun <T> compose(): ObservableTransformer<T, T> {
    return ObservableTransformer { observable ->
      observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
  }
}
