/*
 * Extends ListPreference so that its dialog uses a custom list layout and its row can show a
 * jump-mark icon, up to three status texts and an assignment text. The constructor reads three
 * sets of styled attributes and passes most values through the public setters, each of which calls
 * notifyChanged only when the stored value actually changes. onBindViewHolder reads those private
 * fields on every bind. It applies the stored padding, shows or hides each optional view depending
 * on whether its value is empty, and picks the row background from position and groupMode. When
 * theme type 2 is active it also resizes the widget frame and recolors the title and summary.
 */
package com.heytap.nearx.uikit.widget.preference

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.preference.ListPreference
import androidx.preference.PreferenceViewHolder

import com.heytap.nearx.uikit.NearManager
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.internal.widget.preference.PreferenceHelper
import com.heytap.nearx.uikit.utils.NearDrawableUtil

/**
 * The default style attribute supplies any value the XML leaves out; defStyleRes only reaches the
 * superclass, because every obtainStyledAttributes call in init passes 0.
 */
class NearActivityDialogPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.NearActivityDialogPreferenceStyle,
    defStyleRes: Int = 0
) : ListPreference(context, attrs, defStyleAttr, defStyleRes) {
    private var jumpMark: Drawable? = null
    private var jumpStatus1: CharSequence? = null
    private var jumpStatus2: CharSequence? = null
    private var jumpStatus3: CharSequence? = null
    private var assignment: CharSequence? = null
    private var dividerDrawable: Drawable? = null
    /**
     * Index into PreferenceHelper.BACKGROUND_LIST; any value outside 0..3 makes onBindViewHolder
     * use the generic selector instead, and 3 is also the default when the attribute is missing.
     */
    private var position: Int = 3
    private var showDivider: Boolean = true
    /**
     * The four padding values are resolved once in init and reapplied to the background view on
     * every bind.
     */
    private var paddingStart: Int = 0
    private var paddingEnd: Int = 0
    private var paddingTop: Int = 0
    private var paddingBottom: Int = 0
    /**
     * When true, position is ignored and the row gets the generic selector; init reads this with a
     * default of true, so the false here only holds until init runs.
     */
    private var groupMode: Boolean = false

    init {
        // Values go through the setters rather than straight into the fields, so any value that
        // differs from the initial null also calls notifyChanged.
        val array = context.obtainStyledAttributes(attrs, R.styleable.NXColorJumpPreference, defStyleAttr, 0)
        setJumpMark(NearDrawableUtil.getDrawable(context, array, R.styleable.NXColorJumpPreference_nxJumpMark))
        setJumpStatus1(array.getText(R.styleable.NXColorJumpPreference_nxJumpStatus1))
        setJumpStatus2(array.getText(R.styleable.NXColorJumpPreference_nxJumpStatus2))
        setJumpStatus3(array.getText(R.styleable.NXColorJumpPreference_nxJumpStatus3))
        array.recycle()
        val paddingArray = context.obtainStyledAttributes(attrs, R.styleable.NearPreference, defStyleAttr, 0)
        // When the attribute is absent, start and end padding fall back to a dimension chosen by
        // theme type, while top and bottom fall back to 0.
        paddingStart = paddingArray.getDimensionPixelSize(R.styleable.NearPreference_android_paddingStart, if (!NearManager.isThemeType2()) context.resources.getDimensionPixelSize(R.dimen.nx_preference_padding_theme1) else context.resources.getDimensionPixelSize(R.dimen.nx_preference_padding_theme2))
        paddingEnd = paddingArray.getDimensionPixelSize(R.styleable.NearPreference_android_paddingEnd, if (!NearManager.isThemeType2()) context.resources.getDimensionPixelSize(R.dimen.nx_preference_padding_theme1) else context.resources.getDimensionPixelSize(R.dimen.nx_preference_padding_theme2))
        paddingTop = paddingArray.getDimensionPixelSize(R.styleable.NearPreference_android_paddingTop, 0)
        paddingBottom = paddingArray.getDimensionPixelSize(R.styleable.NearPreference_android_paddingBottom, 0)
        paddingArray.recycle()
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NXColorPreference, defStyleAttr, 0)
        position = typedArray.getInt(R.styleable.NXColorPreference_nxPreferencePosition, 3)
        // Passing the current value (true) as the default means a missing attribute leaves
        // showDivider unchanged and skips notifyChanged.
        setShowDivider(typedArray.getBoolean(R.styleable.NXColorPreference_nxShowDivider, showDivider))
        groupMode = typedArray.getBoolean(R.styleable.NXColorPreference_nxIsGroupMode, true)
        setAssignment(typedArray.getText(R.styleable.NXColorPreference_nxAssignment))
        // If the attribute is missing, setDividerDrawable receives null and ignores it, so the
        // field stays null.
        setDividerDrawable(NearDrawableUtil.getDrawable(context, typedArray, R.styleable.NXColorPreference_nxDividerDrawable))
        typedArray.recycle()
    }

    fun setAssignment(assignment: CharSequence?) {
        // True exactly when the value changes: either null replaces a non-null value, or a
        // non-null value is not equal to the old one. For example, setting "On" twice triggers
        // notifyChanged only the first time.
        if (assignment == null && this.assignment != null || assignment != null && assignment != this.assignment) {
            this.assignment = assignment
            notifyChanged()
        }
    }

    fun setDividerDrawable(drawable: Drawable?) {
        // Null is ignored rather than stored, so once a drawable is set this method cannot clear
        // it.
        if (drawable != null) {
            this.dividerDrawable = drawable
            notifyChanged()
        }
    }

    fun setJumpMark(jumpMark: Drawable?) {
        // Compares references, so a different Drawable instance showing the same image still
        // triggers notifyChanged.
        if (this.jumpMark !== jumpMark) {
            this.jumpMark = jumpMark
            notifyChanged()
        }
    }

    fun setShowDivider(showDivider: Boolean) {
        if (this.showDivider != showDivider) {
            this.showDivider = showDivider
            notifyChanged()
        }
    }

    fun setJumpStatus1(status: CharSequence?) {
        // Uses the same change test as setAssignment; setJumpStatus2 and setJumpStatus3 repeat it
        // for their own fields.
        if (status == null && this.jumpStatus1 != null || status != null && status != this.jumpStatus1) {
            this.jumpStatus1 = status
            notifyChanged()
        }
    }

    fun setJumpStatus2(status: CharSequence?) {
        if (status == null && this.jumpStatus2 != null || status != null && status != this.jumpStatus2) {
            this.jumpStatus2 = status
            notifyChanged()
        }
    }

    fun setJumpStatus3(status: CharSequence?) {
        if (status == null && this.jumpStatus3 != null || status != null && status != this.jumpStatus3) {
            this.jumpStatus3 = status
            notifyChanged()
        }
    }

    /**
     * Supplies the layout used for the dialog content in place of the ListPreference default.
     */
    override fun getDialogLayoutResource(): Int {
        return R.layout.nx_color_preference_listview
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // This view is optional: padding is set only when it exists, and under theme type 2 the
        // same reference later receives a minimum height.
        val background = holder.findViewById(R.id.nx_theme1_preference)
        if (null != background) {
            background.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
        }
        // Uses a hard cast, unlike the status texts, so the bound layout is expected to contain
        // this ImageView.
        val imageV = holder.findViewById(R.id.nx_color_preference_widget_jump) as ImageView
        if (jumpMark != null) {
            imageV.setImageDrawable(jumpMark)
            imageV.visibility = View.VISIBLE
        } else {
            imageV.visibility = View.GONE
        }
        val statusText1 = holder.findViewById(R.id.color_statusText1) as? TextView
        if (statusText1 != null) {
            val st = jumpStatus1
            // TextUtils.isEmpty treats null and "" the same way, so both hide the view instead of
            // showing blank text.
            if (!TextUtils.isEmpty(st)) {
                statusText1.text = st
                statusText1.visibility = View.VISIBLE
            } else {
                statusText1.visibility = View.GONE
            }
        }
        val statusText2 = holder.findViewById(R.id.color_statusText2) as? TextView
        if (statusText2 != null) {
            val st = jumpStatus2
            if (!TextUtils.isEmpty(st)) {
                statusText2.text = st
                statusText2.visibility = View.VISIBLE
            } else {
                statusText2.visibility = View.GONE
            }
        }
        val statusText3 = holder.findViewById(R.id.color_statusText3) as? TextView
        if (statusText3 != null) {
            val st = jumpStatus3
            if (!TextUtils.isEmpty(st)) {
                statusText3.text = st
                statusText3.visibility = View.VISIBLE
            } else {
                statusText3.visibility = View.GONE
            }
        }
        val assignment = holder.findViewById(R.id.assignment) as? TextView
        assignment?.let {
            val st = this.assignment
            if (!TextUtils.isEmpty(st)) {
                assignment.text = st
                assignment.visibility = View.VISIBLE
            } else {
                assignment.visibility = View.GONE
            }
        }
        val pos: Int = position
        // For example, groupMode false with position 1 uses BACKGROUND_LIST[1], while position 5
        // or groupMode true uses the selector; the range check keeps the index within 0..3.
        if (groupMode || pos < 0 || pos > 3) {
            holder.itemView.setBackgroundResource(R.drawable.nx_color_preference_bg_selector)
        } else {
            holder.itemView.setBackgroundResource(PreferenceHelper.BACKGROUND_LIST[pos])
        }
        // Every adjustment below is applied only under theme type 2; otherwise the row keeps the
        // layout as inflated plus the changes above.
        if (NearManager.isThemeType2()) {
            val frameView: View? = holder.findViewById(android.R.id.widget_frame)
            if (frameView is LinearLayout) {
                val frameLayout = frameView as LinearLayout?
                if (frameLayout!!.childCount > 0) {
                    // applyDimension converts dp to pixels and toInt truncates the result; for
                    // example, 8dp at density 2.0 gives 16px on each side of the frame.
                    if (frameLayout.layoutParams is LinearLayout.LayoutParams) {
                        (frameLayout.layoutParams as LinearLayout.LayoutParams).marginStart =
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                8f,
                                frameLayout.resources.displayMetrics
                            ).toInt()
                        (frameLayout.layoutParams as LinearLayout.LayoutParams).marginEnd =
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                8f,
                                frameLayout.resources.displayMetrics
                            ).toInt()
                    }
                    // Together with the minimum height below, this gives the widget slot a 45dp
                    // minimum square, which is 90 by 90 px at density 2.0.
                    frameLayout.minimumWidth =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            45f,
                            frameLayout.resources.displayMetrics
                        ).toInt()
                    frameLayout.minimumHeight =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            45f,
                            frameLayout.resources.displayMetrics
                        ).toInt()
                    frameLayout.gravity = Gravity.CENTER
                    // A lone child is centered and has its own margins zeroed, so the frame's 8dp
                    // margins alone set the spacing.
                    if (frameLayout.childCount == 1) {
                        (frameLayout.getChildAt(0).layoutParams as LinearLayout.LayoutParams).gravity =
                            Gravity.CENTER
                        (frameLayout.getChildAt(0).layoutParams as LinearLayout.LayoutParams).marginStart =
                            0
                        (frameLayout.getChildAt(0).layoutParams as LinearLayout.LayoutParams).marginEnd =
                            0
                        if (frameLayout.getChildAt(0) is LinearLayout) {
                            (frameLayout.getChildAt(0) as LinearLayout).gravity = Gravity.CENTER
                        }
                    }
                }
            }
            // The jump icon's margins are zeroed so that its spacing matches the adjusted widget
            // frame.
            val jump = holder.findViewById(R.id.nx_color_preference_widget_jump)
            if (jump != null && jump.layoutParams is LinearLayout.LayoutParams) {
                (jump.layoutParams as LinearLayout.LayoutParams).marginStart = 0
                (jump.layoutParams as LinearLayout.LayoutParams).marginEnd = 0
            }
            if (null != background) {
                // Sets a 64dp minimum row height, for example 128px at density 2.0, on top of the
                // padding applied earlier.
                background.minimumHeight =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        64f,
                        background.resources.displayMetrics
                    ).toInt()
            }
            val title = holder.findViewById(android.R.id.title)
            if (title is TextView) {
                // Title and summary colors come from color state lists, so they follow the view's
                // state, such as enabled or disabled.
                title.setTextColor(context.getColorStateList(R.color.nx_color_preference_title_color_theme2))
            }
            val summary = holder.findViewById(android.R.id.summary)
            if (summary is TextView) {
                summary.setTextColor(context.getColorStateList(R.color.nx_preference_secondary_text_color_theme2))
            }
        }
    }
}
