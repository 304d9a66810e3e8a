package com.heytap.login.repository

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.heytap.login.repository.port.ILocalUser
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Holds the current user's token, avatar, name and level as data-binding observables, plus an Rx
 * stream for change notifications. Login state comes only from the token. The getters read through
 * the open get...Field methods, so a subclass that overrides them also changes what isLogin,
 * getToken, getAvatar and getName return.
 */
abstract class AbstractLocalUser<T> : ILocalUser<T> {

    @JvmField
    protected var subject = BehaviorSubject.create<Any>()

    @JvmField
    protected val tokenField = ObservableField("")

    @JvmField
    protected val avatarField = ObservableField("")

    @JvmField
    protected val nameField = ObservableField("")

    @JvmField
    protected val levelField = ObservableInt(0)

    /**
     * A null or empty token means logged out. For example, "" gives false and "abc" gives true.
     */
    override fun isLogin() = (getTokenField().get() ?: "").isNotEmpty()

    override fun getToken(): String {
        return getTokenField().get() ?: ""
    }

    override fun getAvatar(): String {
        return getAvatarField().get() ?: ""
    }

    override fun getName(): String {
        return getNameField().get() ?: ""
    }

    override fun toObservable(): Observable<*> {
        // The stream passes through a Flowable with BUFFER backpressure and then back to an
        // Observable.
        return getSubject().toFlowable(BackpressureStrategy.BUFFER).toObservable()
    }

    protected open fun getSubject(): BehaviorSubject<Any> = subject

    open fun getLevelField(): ObservableInt {
        return levelField
    }

    open fun getNameField(): ObservableField<String> {
        return nameField
    }

    open fun getTokenField(): ObservableField<String> {
        return tokenField
    }

    open fun getAvatarField(): ObservableField<String> {
        return avatarField
    }
}
