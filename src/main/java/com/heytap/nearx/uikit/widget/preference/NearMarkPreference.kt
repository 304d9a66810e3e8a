/*
 * Preference row with a check mark shown either at the end or at the start of the row, plus an
 * optional assignment text. The constructor reads two styleable sets and works out density-based
 * limits for the icon radius. onBindViewHolder applies these values to the row's views, looking
 * each one up by id and skipping any the layout lacks. iconRadius starts from an attribute and is
 * replaced during a bind once the icon has been laid out.
 */
package com.heytap.nearx.uikit.widget.preference

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.preference.CheckBoxPreference
import androidx.preference.PreferenceViewHolder
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.internal.widget.preference.PreferenceHelper
import com.heytap.nearx.uikit.utils.NearDrawableUtil
import com.heytap.nearx.uikit.widget.NearRoundImageView

/**
 * @description 点选项
 */
open class NearMarkPreference @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.nxMarkPreferenceStyle,
        defStyleRes: Int = 0)
    : CheckBoxPreference(context, attrs, defStyleAttr) {
        
    /**
     * Display density, used here only to scale the icon radius limits below.
     */
    private val density: Float

    /**
     * Limits for the computed icon radius, in pixels: 14 and 36 scaled by density / 3, truncated.
     * At density 3.0 they are 14 and 36; at density 2.0 they are 9 and 24.
     */
    private val minIconRadius: Int
    private val maxIconRadius: Int

    private var tailMarkButtonRes: Int = 0

    private val hasBorder: Boolean //是否开启描边
    /**
     * Starts from nxIconRadius, or 14 px if that attribute is absent, and is replaced in
     * onBindViewHolder once the icon has a height and a drawable.
     */
    private var iconRadius: Int = 0 //描边icon的圆角


    /**
     * When true, the summary TextView gets link handling and a pressed effect for touches that
     * land on a clickable span.
     */
    private val clickSpanEnabled: Boolean

    private var tailMarkView: View? = null

    /**
     * Any value other than 0 or 1 hides both marks.
     */
    private var markStyle: Int = 0 //0：尾部标记，1：头部标记

    /**
     * Optional text for the assignment view; getAssignment turns null into an empty string.
     */
    private var assignment: CharSequence? = null

    private var showDivider = true

    /**
     * Indexes PREFERENCE_ITEM_BG when group mode is off; values outside 0..3 fall back to the
     * group selector.
     */
    private var position = 3
    private var dividerDrawable: Drawable? = null
    private var isGroupMode = true



    init {

        var typedArray = context.obtainStyledAttributes(attrs, R.styleable.NXColorMarkPreference, defStyleAttr, 0)
        markStyle = typedArray.getInt(R.styleable.NXColorMarkPreference_nxMarkStyle, 0)
        assignment = typedArray.getText(R.styleable.NXColorMarkPreference_nxMarkAssignment)
        typedArray.recycle()

        typedArray = context.obtainStyledAttributes(attrs, R.styleable.NXColorPreference, defStyleAttr, 0)

        position = typedArray.getInt(R.styleable.NXColorPreference_nxPreferencePosition, 3)
        showDivider = typedArray.getBoolean(R.styleable.NXColorPreference_nxShowDivider, showDivider)
        isGroupMode = typedArray.getBoolean(R.styleable.NXColorPreference_nxIsGroupMode, true)
        dividerDrawable = NearDrawableUtil.getDrawable(context, typedArray, R.styleable.NXColorPreference_nxDividerDrawable)

        hasBorder = typedArray.getBoolean(R.styleable.NXColorPreference_nxIsBorder, false)
        iconRadius = typedArray.getDimensionPixelSize(R.styleable.NXColorPreference_nxIconRadius, 14)

        clickSpanEnabled = typedArray.getBoolean(R.styleable.NXColorPreference_nxEnalbeClickSpan, false)

        typedArray.recycle()

        // The mark starts checked; onBindViewHolder copies isChecked into whichever mark view is
        // visible.
        isChecked = true

        val resources = context.resources

        density = resources.displayMetrics.density

        minIconRadius = (14 * density / 3.0f).toInt()
        maxIconRadius = (36 * density / 3.0f).toInt()


    }

    /**
     * Never returns null, so the bind step can test the text with TextUtils.isEmpty and hide the
     * view when it is empty.
     */
    fun getAssignment(): CharSequence {
        return if (assignment == null) "" else assignment as CharSequence
    }


    override fun onBindViewHolder(view: PreferenceViewHolder) {
        super.onBindViewHolder(view)

        tailMarkView = view.findViewById(R.id.color_tail_mark)

        // Mark style 0 shows this tail mark and mirrors isChecked into it; any other style hides
        // it.
        if (tailMarkView != null) {
            if (markStyle == 0) {
                tailMarkView!!.visibility = View.VISIBLE
                (tailMarkView as Checkable).isChecked = isChecked
            } else {
                tailMarkView!!.visibility = View.GONE
            }
            if (tailMarkButtonRes != 0 && tailMarkView is AppCompatCheckBox) {
                (tailMarkView as AppCompatCheckBox).setButtonDrawable(tailMarkButtonRes)
            }
        }


        val headMark = view.findViewById(R.id.color_head_mark)
        // The head mark is touched only when it is Checkable; otherwise its visibility stays as
        // inflated.
        if (headMark != null && headMark is Checkable) {
            if (markStyle == 1) {
                headMark.visibility = View.VISIBLE
                (headMark as Checkable).isChecked = isChecked
            } else {
                headMark.visibility = View.GONE
            }

        }



        // Outside group mode each row gets a background chosen by its position, e.g. position 0
        // picks PREFERENCE_ITEM_BG[0]. Group mode, or a position outside 0..3, uses the shared
        // group selector.
        if (!isGroupMode && position in 0..3) {
            view.itemView.setBackgroundResource(PreferenceHelper.PREFERENCE_ITEM_BG[position])
        } else {
            view.itemView.setBackgroundResource(R.drawable.nx_group_list_selector_item)
        }


        val iconView = view.findViewById(android.R.id.icon)
        if (iconView != null && iconView is NearRoundImageView) {
            // The radius is recomputed only after layout, when the height is non-zero; before that
            // the previous value, at first the attribute, is kept. The new value is a sixth of the
            // drawable's intrinsic height, clamped to the limits: at density 3.0 a 120 px drawable
            // gives 20, which stays 20, while a 60 px drawable gives 10, which is raised to 14.
            if (iconView.height != 0 && iconView.drawable != null) {
                iconRadius = iconView.drawable?.run {
                    intrinsicHeight / 6
                } ?: 0
                iconRadius = if (iconRadius < minIconRadius) minIconRadius
                else if (iconRadius > maxIconRadius) maxIconRadius
                else iconRadius
            }
            iconView.hasBorder = hasBorder
            iconView.borderRectRadius = iconRadius
        }



        // 可点击部分的效果和逻辑
        if (clickSpanEnabled) {
            //给summary设置高亮颜色
            val v = view.findViewById(android.R.id.summary)
            if (v != null && v is TextView) {
                // A transparent highlight hides the selection colour that LinkMovementMethod would
                // paint over the tapped span.
                v.highlightColor = context.resources.getColor(android.R.color.transparent)
                //可以链接
                val textView = v
                textView.movementMethod = LinkMovementMethod.getInstance()

                // The touch counts as on a span only when a selection exists and the touched
                // character offset lies strictly inside it. For example, with a selection of
                // 5..12, offset 8 is inside but offset 5 is not.
                textView.setOnTouchListener(object : View.OnTouchListener {

                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        val action = event.actionMasked
                        var isInSpanTouch = false

                        val start = textView.selectionStart
                        val end = textView.selectionEnd
                        val offset = textView.getOffsetForPosition(event.x, event.y)

                        if (start != end && offset > start && offset < end) {
                            isInSpanTouch = true
                        }

                        when (action) {

                            // A press outside a span returns false at once and leaves the pressed
                            // state alone.
                            MotionEvent.ACTION_DOWN -> if (!isInSpanTouch) {
                                return false
                            } else {
                                textView.isPressed = true
                                textView.invalidate()
                            }

                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                // 延迟70ms后取消按压效果
                                textView.isPressed = false
                                textView.postInvalidateDelayed(70)
                            }
                        }
                        // Always returns false, so the TextView's own touch handling, and with it
                        // the link movement method, still runs.
                        return false
                    }
                })
            }
        }

        // 赋值信息
        val assignment = view.findViewById(R.id.assignment)
        // Shown only when getAssignment is non-empty; otherwise the view is hidden so no blank
        // space remains.
        if (assignment != null && assignment is TextView) {
            val assignmentStr = getAssignment()
            if (!TextUtils.isEmpty(assignmentStr)) {
                assignment.text = assignmentStr
                assignment.visibility = View.VISIBLE
            } else {
                assignment.visibility = View.GONE
            }
        }




    }

    companion object

}
