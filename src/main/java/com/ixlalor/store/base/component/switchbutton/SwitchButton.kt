/*
 * Draws a toggle whose look depends on one value, progress, which runs from 0 for off to 1 for on.
 * On every draw, the thumb's centre and both colours are interpolated from it. The open flag
 * changes at once. setOpenState then either jumps progress to the target or animates it there,
 * cancelling any running animation first. Size defaults come from styleable attributes in
 * density-scaled pixels, and measuring asks for the track plus padding.
 */
package com.ixlalor.store.base.component.switchbutton

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.ixlalor.store.base.component.R

/**
 * 开关按钮：圆角轨道加圆形滑块，点击切换并回调SwitchChangeListener；setOpen/setChecked带动画切换，
 * setImmediately无动画切换，三者都不回调监听
 */
open class SwitchButton : View {

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val density = resources.displayMetrics.density
        val typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SwitchButton)
        trackWidth = typedArray.getDimensionPixelOffset(R.styleable.SwitchButton_trackWidth, (51 * density).toInt())
        trackHeight = typedArray.getDimensionPixelOffset(R.styleable.SwitchButton_trackHeight, (31 * density).toInt())
        trackBgRadius = typedArray.getDimensionPixelOffset(R.styleable.SwitchButton_trackBgRadius, trackHeight / 2)
        // Default: half the track height minus 2 dp. For example, at density 2 a 62 px track gives
        // 31 - 4 = 27 px.
        thumbRadius = typedArray.getDimensionPixelOffset(R.styleable.SwitchButton_thumbRadius, (trackHeight / 2 - 2 * density).toInt())
        trackOnBgColor = typedArray.getColor(R.styleable.SwitchButton_trackOnBgColor, Color.parseColor("#FF34C759"))
        trackOffBgColor = typedArray.getColor(R.styleable.SwitchButton_trackOffBgColor, Color.parseColor("#FFE5E5EA"))
        thumbOnBgColor = typedArray.getColor(R.styleable.SwitchButton_thumbOnBgColor, Color.WHITE)
        thumbOffBgColor = typedArray.getColor(R.styleable.SwitchButton_thumbOffBgColor, Color.WHITE)
        animatorDuration = typedArray.getInt(R.styleable.SwitchButton_thumbAnimatorDuration, 200).toLong()
        open = typedArray.getBoolean(R.styleable.SwitchButton_isOpen, false)
        typedArray.recycle()
        // Puts the thumb at rest on the side that matches the isOpen attribute, with no animation.
        progress = if (open) 1f else 0f
        setOnClickListener {
            // A disabled switch ignores the click. The state flips before the listener is called,
            // so the listener receives the new value.
            if (!isEnabled) return@setOnClickListener
            setOpenState(!open, true)
            listener?.onSwitchToggleChange(open, this)
        }
    }

    protected var trackWidth: Int = 0
    protected var trackHeight: Int = 0
    protected var trackBgRadius: Int = 0
    protected var thumbRadius: Int = 0
    private var trackOnBgColor = 0
    private var trackOffBgColor = 0
    private var thumbOnBgColor = 0
    private var thumbOffBgColor = 0
    private var animatorDuration = 200L

    private var open = false

    /** 0 = off, 1 = on; the thumb and the track colour follow it while animating */
    private var progress = 0f
    private var animator: ValueAnimator? = null
    private var listener: SwitchChangeListener? = null

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val trackRect = RectF()

    fun setSwitchChangeListener(listener: SwitchChangeListener?) {
        this.listener = listener
    }

    fun isOpen(): Boolean = open

    fun isChecked(): Boolean = open

    fun setOpen(isOpen: Boolean) = setOpenState(isOpen, true)

    fun setChecked(isChecked: Boolean) = setOpenState(isChecked, true)

    fun setImmediately(isOpen: Boolean) = setOpenState(isOpen, false)

    private fun setOpenState(isOpen: Boolean, animate: Boolean) {
        open = isOpen
        animator?.cancel()
        val target = if (isOpen) 1f else 0f
        // When asked not to animate, or when the view is detached, progress jumps straight to the
        // target and one redraw is requested.
        if (!animate || !isAttachedToWindow) {
            progress = target
            invalidate()
            return
        }
        // Starts from the current progress, so a reversal mid-animation continues from where the
        // thumb is, for example from 0.4 back to 0.
        animator = ValueAnimator.ofFloat(progress, target).apply {
            duration = animatorDuration
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // resolveSize keeps the wanted size unless the parent's spec fixes or caps it.
        setMeasuredDimension(
            resolveSize(trackWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(trackHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawSwitch(canvas)
    }

    /** Draws the track and the thumb; subclasses draw their marks over it. */
    protected open fun drawSwitch(canvas: Canvas) {
        // Centres the track in the padded area. For example, width 200, padding 10 on each side
        // and a 102 px track give left = 10 + (180 - 102) / 2 = 49.
        val left = paddingLeft + (width - paddingLeft - paddingRight - trackWidth) / 2f
        val top = paddingTop + (height - paddingTop - paddingBottom - trackHeight) / 2f
        trackRect.set(left, top, left + trackWidth, top + trackHeight)
        trackPaint.color = blend(trackOffBgColor, trackOnBgColor, progress)
        canvas.drawRoundRect(trackRect, trackBgRadius.toFloat(), trackBgRadius.toFloat(), trackPaint)
        val inset = trackHeight / 2f
        // The thumb's centre moves between points half a track height from each end. For example,
        // a 102 by 62 track at progress 0.5 gives left + 31 + 40 * 0.5 = left + 51, the middle.
        val cx = trackRect.left + inset + (trackWidth - 2 * inset) * progress
        thumbPaint.color = blend(thumbOffBgColor, thumbOnBgColor, progress)
        canvas.drawCircle(cx, trackRect.centerY(), thumbRadius.toFloat(), thumbPaint)
    }

    private fun blend(from: Int, to: Int, fraction: Float): Int {
        // The clamp keeps each channel within 0 to 255 whatever fraction is passed.
        val f = fraction.coerceIn(0f, 1f)
        // Each 8-bit channel, alpha included, moves linearly from its from value toward its to
        // value and is then truncated. For example, 0x34 to 0xFF at 0.5 gives 52 + 203 * 0.5 =
        // 153.
        fun channel(shift: Int) =
            (((from shr shift) and 0xFF) + (((to shr shift) and 0xFF) - ((from shr shift) and 0xFF)) * f).toInt()
        return (channel(24) shl 24) or (channel(16) shl 16) or (channel(8) shl 8) or channel(0)
    }
}
