package com.heytap.login.repository.port

import io.reactivex.Observable

/**
 * The local signed-in user: its stored table, state and updates.
 */
interface ILocalUser<T> {
    var data: T

    fun initUser()

    fun queryUser(): T

    fun startLoginFlow(sourceFrom: String)

    fun updateUser(data: T) {
        this.data = data
    }

    fun logout()

    fun isLogin(): Boolean

    fun getToken(): String

    fun getAvatar(): String

    fun getName(): String

    fun toObservable(): Observable<*>
}
