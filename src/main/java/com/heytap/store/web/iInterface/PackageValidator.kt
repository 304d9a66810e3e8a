package com.heytap.store.web.iInterface

import android.content.Context
import com.heytap.store.web.entity.PackageInfo
import io.reactivex.rxjava3.core.Observable

/** Checks a downloaded package (md5); emits once when valid, errors otherwise. */
interface PackageValidator {
    fun validate(context: Context, packageInfo: PackageInfo?): Observable<Any>
}
