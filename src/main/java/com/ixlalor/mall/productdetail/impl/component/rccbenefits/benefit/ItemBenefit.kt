/*
 * Holds one benefit row's display state (observable loading flag, button colour and text for data
 * binding, plus a click callback) and builds the row's title text. buildTitleSpannable adds one
 * trailing space to the title and, when the question mark is enabled, puts an image span and a
 * clickable span on that single extra character, so tapping the icon opens a hint popup showing
 * questionPrompt.
 */
package com.ixlalor.mall.productdetail.impl.component.rccbenefits.benefit

import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.heytap.store.platform.tools.ContextGetterUtils
import com.ixlalor.mall.productdetail.impl.R

data class ItemBenefit(
    var isShowBtn: Boolean = false,
    var isShowLoading: ObservableBoolean = ObservableBoolean(false),
    var title: String = "",
    var img: String? = null, var btnColor: ObservableInt = ObservableInt(com.ixlalor.store.base.component.R.color.color_8c000000
    ), var btnText: ObservableField<String> = ObservableField<String>()  ,
    var benefitCode:String = "",
    var questionPrompt:String = "",
    var isShowQuestion:Boolean = false,
    var clickCallback: (() -> Unit)? = null
) {

    private fun createQuestionSpan(): ClickableSpan{
        return object : ClickableSpan(){
            override fun onClick(widget: View) {
                // The popup is built on every click and reads questionPrompt at click time, so
                // later changes to the prompt are picked up.
                val hintWindow = BenefitHintPupWindow(widget.context, questionPrompt)
                hintWindow.showForView( widget )
            }

            /**
             * Left empty so the default link styling (link colour, underline) is not painted onto
             * the icon character.
             */
            override fun updateDrawState(ds: TextPaint) {
            }
        }
    }
    fun buildTitleSpannable(): SpannableStringBuilder {
        // Only titles of two or more characters get the icon; e.g. "VIP" (length 3) becomes "VIP "
        // and both spans cover index 3 to 4, which is exactly the added space.
        return if( isShowQuestion && title.length > 1 ){
            val spannable = SpannableStringBuilder("$title ")
            spannable.setSpan(ImageSpan( ContextGetterUtils.getContext() , R.drawable.ic_question_mark) ,title.length , title.length + 1 , SPAN_EXCLUSIVE_EXCLUSIVE )
            spannable.setSpan( createQuestionSpan() , title.length , title.length + 1 , SPAN_EXCLUSIVE_EXCLUSIVE )
            spannable
        }else{
            SpannableStringBuilder("$title")
        }
    }
}
