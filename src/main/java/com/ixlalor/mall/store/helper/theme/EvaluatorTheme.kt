/*
 * Contract for blending two themes by a factor, with a default helper that interpolates ARGB
 * colors.
 */
package com.ixlalor.mall.store.helper.theme

import android.animation.ArgbEvaluator

interface EvaluatorTheme<T> {

    val evaluator: ArgbEvaluator

    fun evaluatorTheme(factor: Float, startTheme: T, endTheme: T): T

    fun evaluatorViewColor(factor: Float, startColor: Int, endColor: Int): Int {
        return evaluator.evaluate(factor, startColor, endColor) as Int
    }

}
