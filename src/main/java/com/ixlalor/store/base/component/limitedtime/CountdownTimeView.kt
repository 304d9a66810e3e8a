/*
 * Shows a countdown as separate day, hour, minute and second texts from a data-binding layout
 * attached to this LinearLayout. CountTimerUtil calls setTime on each tick with the remaining
 * milliseconds. Every field is recomputed from that one value through DateUtil.
 */
package com.ixlalor.store.base.component.limitedtime

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.CountDownTimeViewBinding
import com.ixlalor.store.base.component.utils.DateUtil

class CountdownTimeView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, def: Int = 0) : LinearLayout(context, attr, def) {

    /**
     * attachToParent is true, so the inflated views become children of this layout at
     * construction.
     */
    private val binding = DataBindingUtil.inflate<CountDownTimeViewBinding>(
        LayoutInflater.from(
            context
        ),
        R.layout.count_down_time_view,
        this,
        true
    )

    fun setTime(millisUntilFinished: Long) {
        binding.dayText.text = context.getString(
            R.string.str_count_down_time_day,
            DateUtil.toDays(millisUntilFinished)
        )
        binding.hourText.text = DateUtil.formatHours(millisUntilFinished)
        binding.minuteText.text = DateUtil.formatMinutes(millisUntilFinished)
        binding.secondText.text = DateUtil.formatSeconds(millisUntilFinished)
    }
}
