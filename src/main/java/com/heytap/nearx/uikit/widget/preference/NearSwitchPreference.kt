/*
 * A SwitchPreference that works with any Checkable widget and adds extra setup when that widget is
 * a NearSwitch. It also makes summary links clickable and can decorate the title with an info icon
 * or a red dot. Binding runs in a fixed order: summary touch handling, then syncing the widget
 * with its listener detached, then the delegate, then super, then the title decorations. The
 * decorations come last so they replace the title text set earlier in the bind. User toggles pass
 * through Listener, which vetoes via callChangeListener or stores the value with applyChecked.
 */
package com.heytap.nearx.uikit.widget.preference

import android.content.Context
import android.graphics.RectF
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Checkable
import android.widget.CompoundButton
import android.widget.TextView

import androidx.preference.PreferenceViewHolder
import androidx.preference.SwitchPreference
import androidx.preference.TwoStatePreference

import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.internal.widget.Delegates
import com.heytap.nearx.uikit.internal.widget.NearImageSpan
import com.heytap.nearx.uikit.log.NearLog
import com.heytap.nearx.uikit.utils.NearDrawableUtil
import com.heytap.nearx.uikit.widget.NearRedDotDrawable
import com.heytap.nearx.uikit.widget.NearSwitch

open class NearSwitchPreference @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null,defStyleAttr:Int = R.attr.NearSwitchPreferenceStyle) :
    SwitchPreference(context, attrs,defStyleAttr) {

    private var checkedStateListener: OnCheckedStateChangeListener? = null

    private var nearSwitch: NearSwitch? = null

    private var tactileFeedbackEnabled = false
    private var mCheckedSet = false
    private var delegate = Delegates.createNearPreferenceDelegateDelegate()
    private val listener = Listener()
    /**
     * -1 means no color has been chosen, so the NearSwitch keeps its own bar color.
     */
    private var barCheckedColor = -1
    private var hasTitleRedDot = false
    private var dotDiameter = 0
    private var dotMarginStart = 0
    /**
     * Caches the title for building the red-dot text; it is read again on every bind.
     */
    private var title: CharSequence? = null
    /**
     * Writes mChecked and persists it without calling notifyChanged, so the row is not rebound
     * from inside its own checked callback. The first call always persists, even when the value is
     * unchanged; later calls with the same value do nothing. Dependents are notified only when the
     * value actually changes. For example, with mChecked false, a first call with false persists
     * false, a second call with false is a no-op, and a call with true persists it and notifies
     * dependents.
     */
    fun applyChecked(preference: TwoStatePreference,checked:Boolean){
        val changed = mChecked != checked
        if (changed || !mCheckedSet) {
            mChecked = checked
            mCheckedSet = true
            persistBoolean(checked)
            if (changed) {
                preference.notifyDependencyChange(preference.shouldDisableDependents())
            }
        }
    }

    init {
        if (context != null) {
            // Any exception is logged and swallowed, so any fields not yet assigned keep their
            // defaults and the preference is still created.
            try {
                val ta = context.obtainStyledAttributes(attrs, R.styleable.NearPreference,defStyleAttr,0)
                hasTitleRedDot = ta.getBoolean(R.styleable.NearPreference_nxHasTitleRedDot,false)
                // The dot size and margin come from dimension resources, not from XML attributes.
                dotDiameter = context.resources.getDimensionPixelOffset(R.dimen
                    .nx_dot_diameter_small)
                dotMarginStart = context.resources.getDimensionPixelOffset(R.dimen
                    .nx_switch_preference_dot_margin_start)
                ta.recycle()
                delegate.initAttributes(context,attrs,defStyleAttr,0)
                // The title is taken after the delegate has read its attributes.
                title = getTitle()
                delegate.setTitle(getTitle())
            }catch (e:Exception){
                NearLog.d("NearSwitchPreference",e)
            }
        }

    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        val summaryView = holder.findViewById(android.R.id.summary)
        val summary = if(summaryView != null && summaryView is TextView) {
            summaryView
        } else {
            null
        }
        // The parent is kept from intercepting between down and up so that link taps in the
        // summary are not lost to scrolling; returning false leaves the event for the TextView.
        summary?.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    v.parent.requestDisallowInterceptTouchEvent(true);
                }
                if (event.action ==MotionEvent.ACTION_MOVE) {
                    v.parent.requestDisallowInterceptTouchEvent(true);
                }
                if (event.action ==MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false);
                }
                return false
            }
        });
        summary?.movementMethod = LinkMovementMethod.getInstance()
        val swView = holder.findViewById(R.id.switchWidget)
        // An `is` check on a null view is false, so a layout without switchWidget skips all switch
        // setup.
        val isCheckable = swView is Checkable
        if(isCheckable){
            val isCompound = swView is CompoundButton
            if(isCompound){
                (swView as CompoundButton).setOnCheckedChangeListener(null)
            }
            (swView as Checkable).isChecked = isChecked
            if(isCompound){
                // Only a NearSwitch is stored and has its tactile feedback and bar color applied;
                // any other CompoundButton is only synced and given the listener.
                if (swView is NearSwitch) {
                    nearSwitch = swView
                    swView.refresh()
                    swView.isTactileFeedbackEnabled = tactileFeedbackEnabled
                    if (barCheckedColor != -1) swView.barCheckedColor = barCheckedColor
                }
                (swView as CompoundButton).setOnCheckedChangeListener(listener)
            }
        }
        // The delegate binds before super, and the title edits below overwrite the title text that
        // both of them set.
        delegate.onBindViewHolder(this,holder)
        super.onBindViewHolder(holder)
        if(delegate.hasInfoIcon()){
            val mTitle = holder.findViewById(android.R.id.title)
            if(mTitle!=null&&mTitle is TextView){
                // The info icon replaces the second of two appended spaces. For example, "Sound"
                // becomes "Sound  ", with the span on index 6.
                val strTitle = mTitle.text.toString()+"  "
                val ssb = SpannableString(strTitle)
                val drawable = NearDrawableUtil.getCompatDrawable(context, R.drawable.nx_ic_info)
                if (drawable != null) {
                    drawable.setBounds(
                        0,
                        0,
                        drawable.minimumWidth, drawable.minimumHeight)

                    ssb.setSpan(
                        NearImageSpan(drawable),
                        strTitle.length - 1,
                        strTitle.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                mTitle.text = ssb
            }
        }
        if(isCheckable){
            // Tapping the row toggles the widget, which for a CompoundButton fires Listener and so
            // goes through the same veto path as tapping the switch itself.
            holder.itemView.setOnClickListener { (swView as Checkable).toggle() }
        }
        val titleView = holder.findViewById(android.R.id.title)
        title = getTitle()
        // When the red dot is on, the title is rebuilt from `title` alone, so any info icon added
        // above is replaced.
        if(hasTitleRedDot){
            if(titleView !=null &&titleView is TextView){
                // One space is appended and the dot span covers that space. For example, "Sound"
                // (length 5) becomes "Sound " with the span on [5,6).
                var title2SpannableString = "$title "
                val ssb = SpannableString(title2SpannableString)
                val drawable = NearRedDotDrawable(
                    1,
                    0,
                    context, RectF((dotMarginStart).toFloat(), 0f,
                        (dotMarginStart + dotDiameter).toFloat(), dotDiameter.toFloat()))
                // The bounds are dotMarginStart + dotDiameter wide and lineHeight/2 +
                // dotDiameter/2 tall. For example, a line height of 48 and a diameter of 12 give a
                // height of 30. The RectF places the dot after dotMarginStart inside those bounds.
                drawable.setBounds(
                    0,
                    0,
                    dotMarginStart + dotDiameter,
                    titleView.lineHeight/2 + dotDiameter / 2)
                val span = ImageSpan(drawable)
                ssb.setSpan(span, title?.length!!,title?.length!!+1, Spanned.SPAN_MARK_MARK)
                titleView.text = ssb
            }
        }
        else if(!delegate.hasInfoIcon()){
            if(titleView !=null &&titleView is TextView){
                // This restores the plain title, which drops any spans a reused view may carry
                // from an earlier bind.
                titleView.text = title
            }
        }
    }

    /**
     * Interface definition for a callback to be invoked when
     * Checked state on the Switch will changed
     */
    interface OnCheckedStateChangeListener {
        fun onCheckedChanged(button: CompoundButton,isChecked: Boolean);
    }

    private inner class Listener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            // When the change is rejected, the widget is reverted and the listener is told the
            // restored value.
            if (!callChangeListener(isChecked)) { //点击无效时
                buttonView.isChecked = !isChecked
                    checkedStateListener?.
                        onCheckedChanged(buttonView,!isChecked)
                return
            }
            // Only an accepted change reaches applyChecked, which persists the value before the
            // outside listener is told.
            applyChecked(this@NearSwitchPreference,isChecked)
            checkedStateListener?.onCheckedChanged(buttonView,isChecked);
        }
    }

}
