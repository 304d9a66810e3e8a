/*
 * A SwitchPreference bound to a NearLoadingSwitch, which keeps the switch's loading state across
 * rebinds. On each bind, the switch's listeners are removed while its checked and loading state
 * are synced from the preference, and then added back. InternalChangedListener copies the switch's
 * loading start and stop into the `loading` field. Listener sends each user toggle through
 * callChangeListener and reverts the switch when the change is rejected. Tapping the row starts
 * loading instead of toggling, and the title can get an info icon appended when the delegate
 * reports one.
 */
package com.heytap.nearx.uikit.widget.preference

import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView

import androidx.preference.PreferenceViewHolder
import androidx.preference.SwitchPreference

import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.internal.widget.Delegates
import com.heytap.nearx.uikit.utils.NearDrawableUtil
import com.heytap.nearx.uikit.widget.NearLoadingSwitch

open class NearSwitchLoadingPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,defStyleAttr:Int = R.attr.NearSwitchLoadingPreferenceStyle) :
    SwitchPreference(context, attrs,defStyleAttr) {
    /**
     * Holds the widget found by the most recent bind; it is null if that layout had no
     * switchWidget.
     */
    private var switchView: View? = null
    /**
     * Survives rebinds and is written only by InternalChangedListener, so a newly bound switch can
     * be restored from it.
     */
    private var loading: Boolean = false
    private var checkedStateListener: OnCheckedStateChangeListener? = null;
    private var delegate = Delegates.createNearPreferenceDelegateDelegate()
    private val listener = Listener()
    private val internalListener = InternalChangedListener();

    init {
        delegate.initAttributes(context,attrs,defStyleAttr,0)
    }
    /**
     * inner class to listen for loading state changes
     */
    private inner class InternalChangedListener : NearLoadingSwitch.OnLoadingStateChangedListener {
        private var loadingListener:NearLoadingSwitch.OnLoadingStateChangedListener? = null

        /**
         * The field is updated before forwarding, so a forwarded listener that reads the
         * preference already sees the new state.
         */
        override fun onStartLoading() {
            this@NearSwitchLoadingPreference.loading = true
            loadingListener?.onStartLoading()
        }

        override fun onStopLoading() {
            this@NearSwitchLoadingPreference.loading = false
            loadingListener?.onStopLoading()
        }
    }

    interface OnCheckedStateChangeListener {
        fun onCheckedChanged(button: CompoundButton,isChecked: Boolean);
    }

    private fun applyLoadingState(btn: NearLoadingSwitch?) {
        // Loading state is restored only below API 26 (O) and only when a switch was found.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && btn != null) {
            if (loading) {
                btn.startLoading()
            } else {
                btn.stopLoading(false)
            }
        }
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        switchView = holder.findViewById(R.id.switchWidget)
        if (switchView != null && switchView is NearLoadingSwitch){
            val swLoading= switchView!! as NearLoadingSwitch
            // Both listeners are detached before setting isChecked and restoring loading, so the
            // sync does not run callChangeListener or rewrite `loading`.
            swLoading.setOnCheckedChangeListener(null)
            swLoading.setOnLoadingStateChangedListener(null)
            swLoading.isChecked = isChecked
            applyLoadingState(swLoading)
            swLoading.setOnLoadingStateChangedListener(internalListener)
            swLoading.setOnCheckedChangeListener(listener)
        }
        // The delegate binds before super.onBindViewHolder.
        delegate.onBindViewHolder(this,holder)
        super.onBindViewHolder(holder);
        if(delegate.hasInfoIcon()){
            val mTitle = holder.findViewById(android.R.id.title)
            if(mTitle!=null&&mTitle is TextView){
                // Two spaces are appended and the image replaces only the last one, leaving a
                // one-space gap. For example, "Wi-Fi" becomes "Wi-Fi  " (length 7), with the span
                // on index 6. If the drawable is null, the title keeps the plain trailing spaces.
                val strTitle = mTitle.text.toString()+"  "
                val ssb = SpannableString(strTitle)
                val drawable = NearDrawableUtil.getCompatDrawable(context, R.drawable.nx_ic_info)
                if (drawable != null) {
                    drawable.setBounds(
                        0,
                        0,
                        drawable.minimumWidth, drawable.minimumHeight)

                    ssb.setSpan(
                        ImageSpan(drawable),
                        strTitle.length - 1,
                        strTitle.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                mTitle.text = ssb
            }
        }
        val swView = holder.findViewById(R.id.switchWidget)
        if (swView !=null&&swView is NearLoadingSwitch){
            // A row tap starts loading but does not change the checked state, which changes only
            // through the switch's own checked listener.
            holder.itemView.setOnClickListener {
                swView.startLoading()
            }
        }
    }

    private inner class Listener : CompoundButton.OnCheckedChangeListener {
        /**
         * When the change is rejected, the switch is set back and the listener is told the
         * restored value. Otherwise the isChecked setter stores and persists the new value.
         */
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            if (!callChangeListener(isChecked)) { //点击无效时
                buttonView.isChecked = !isChecked
                checkedStateListener?.onCheckedChanged(buttonView,!isChecked)
                return
            }
            this@NearSwitchLoadingPreference.isChecked = isChecked
            checkedStateListener?.onCheckedChanged(buttonView,isChecked);
        }
    }

}
