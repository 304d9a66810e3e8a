/*
 * Declares what a themed switch implementation must provide: paint setup, the circle rectangle,
 * measurement and drawing driven by a shared property bean with checked, enabled and right-to-left
 * flags, and animator setup plus updates when the checked state changes.
 */
package com.heytap.nearx.uikit.internal.widget

import android.graphics.Canvas
import android.graphics.RectF
import android.view.View

/**
 * 开关按钮对外暴露接口
 */
internal interface NearSwitchDelegate {
    fun getCircleRect(): RectF
    fun initPaint()
    fun onDraw(canvas: Canvas, checked: Boolean, enabled: Boolean, rtl: Boolean, bean: NearSwitchPropertyBean)
    fun onMeasureInit(checked: Boolean, switchView: View, bean: NearSwitchPropertyBean)
    fun initAnimator(view: View)
    fun animateWhenStateChanged(switchView: View, checked: Boolean, rtl: Boolean, nearSwitchPropertyBean: NearSwitchPropertyBean)
    fun onJumpDrawablesToCurrentState()
    abstract fun modifyWhenStateChanged(checked: Boolean, nearSwitchPropertyBean: NearSwitchPropertyBean)
}
