/*
 * Base for a theme companion that lazily builds and caches one light, one dark and one night
 * instance plus a shared ArgbEvaluator. It hands these out through an unchecked cast to whatever
 * type the caller asks for. Subclasses supply createLightTheme and createDarkTheme. The night
 * instance is also built with createDarkTheme, but it is cached separately from the dark one.
 */
package com.ixlalor.mall.store.helper.theme

import android.animation.ArgbEvaluator

abstract class Delegate<T> : EvaluatorTheme<T> {

    override val evaluator by lazy {
        createEvaluator()
    }

    private val darkTheme by lazy {
        invokeDarkTheme(this)
    }
    private val nightTheme by lazy {
        invokeNightTheme(this)
    }
    private val lightTheme by lazy {
        invokeLightTheme(this)
    }

    private fun invokeLightTheme(delegate: Delegate<*>): Any {
        return delegate.createLightTheme()
    }

    private fun invokeDarkTheme(delegate: Delegate<*>): Any {
        return delegate.createDarkTheme()
    }

    private fun invokeNightTheme(delegate: Delegate<*>): Any {
        return delegate.createDarkTheme()
    }

    abstract fun createLightTheme(): Any
    abstract fun createDarkTheme(): Any

    @Suppress("unchecked_cast")
    fun <T : Any> useLightTheme(): T {
        return lightTheme as T
    }

    @Suppress("unchecked_cast")
    fun <T : Any> useDarkTheme(): T {
        return darkTheme as T
    }

    @Suppress("unchecked_cast")
    fun <T : Any> useNightTheme(): T {
        return nightTheme as T
    }

    private fun createEvaluator(): ArgbEvaluator {
        return ArgbEvaluator()
    }
}
