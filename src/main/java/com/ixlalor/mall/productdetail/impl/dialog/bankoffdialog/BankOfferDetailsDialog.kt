/*
 * A bottom dialog with the details of one bank offer: a bound entity, a banner image loaded with
 * Glide and a footer of HTML whose links open an in-app web page. The logo, the root layout and
 * the image each dismiss the dialog. Only the logo records an analytics event, and only the image
 * runs the caller's callback. When the banner arrives it is shown, and then its view is resized to
 * the bitmap's aspect ratio.
 */
package com.ixlalor.mall.productdetail.impl.dialog.bankoffdialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.LinearLayoutCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.util.postDelayed
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.platform.imageloader.ImageLoader
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.DialogBankOfferDetailsBinding
import com.ixlalor.servicehelper.WebServiceHelper

import io.core.ui.dialog.StoreBaseDialog

/**
 * `mainProductName` is added to every analytics event's screen name. `callback` runs only when the
 * offer image is tapped.
 */
class BankOfferDetailsDialog constructor(
    context: Context,
    val mainProductName : String,
    private val entity : BankOfferDetailsEntity,
    private var callback : (()->Unit)?
) : StoreBaseDialog<DialogBankOfferDetailsBinding>(context, com.heytap.store.base.core.R.style.Dialog_Bottom) {

    override fun getLayoutId(): Int = R.layout.dialog_bank_offer_details

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initView() {
        binding.apply {
            this.entity = this@BankOfferDetailsDialog.entity
        }
        // Pushes the entity into the views at once, before the image load and the footer text
        // below.
        binding.executePendingBindings()

        binding.logoImage.setOnClickListener {
            onCloseClick(it)
        }

        // A tap on the root layout closes the dialog with no event and no callback.
        binding.rootLayout.setOnClickListener {
            onDismissClick(it)
        }

        binding.iconImage.setOnClickListener {
            onConfirmClick(it)
        }
        // Load failures go to the shared `ImageLoader` listener, and the placeholder colour stays
        // visible.
        Glide.with(context)
            .asBitmap()
            .load(entity.imgUrl)
            .placeholder(com.heytap.store.base.widget.R.color.color_imaeg_placeholder)
            .error(com.heytap.store.base.widget.R.color.color_imaeg_placeholder)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ) : Boolean {
                    val imageLoaderListener = ImageLoader.getListener()
                    imageLoaderListener?.onFailure(e, this@BankOfferDetailsDialog.entity.imgUrl)
                    // Returning false lets Glide go on and show the error drawable itself.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ) : Boolean {
                    // False leaves delivery to the custom target below.
                    return false
                }
            })
            .into(object : CustomTarget<Bitmap>() {
                // Nothing to release, because the bitmap is only handed to the image view.
                override fun onLoadCleared(placeholder: Drawable?) {

                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    binding.iconImage.setImageBitmap(resource)
                    // Resizes on a later pass instead of inline, so the width it reads comes after
                    // the view has had a chance to lay out.
                    postDelayed(0) {
                        resizeToImage(resource, this@BankOfferDetailsDialog)
                    }
                }

                // Scales the image view's height to keep the bitmap's aspect ratio at the current width.
                private fun resizeToImage(bitmap: Bitmap, dialog: BankOfferDetailsDialog) {
                    val width = bitmap.width
                    val height = bitmap.height
                    val layoutParams: ViewGroup.LayoutParams = dialog.binding.iconImage.layoutParams
                    // The image view's parent must be a `LinearLayoutCompat`, or this cast throws.
                    val params: LinearLayout.LayoutParams = layoutParams as LinearLayoutCompat.LayoutParams
                    // The height follows the width by the bitmap's ratio. An 800x400 bitmap in a
                    // 1000px-wide view gives 1000 * 0.5 = 500px.
                    params.height = (dialog.binding.iconImage.width * (height.toFloat() / width)).toInt()
                    dialog.binding.iconImage.layoutParams = params
                }
            })


        // Without this movement method, the clickable spans that `formatHtml` adds never get taps.
        binding.footerText.movementMethod = LinkMovementMethod.getInstance()
        binding.footerText.text = formatHtml(entity.linkDetails)
    }

    /**
     * Closes and records the "Close" button event.
     */
    private fun onCloseClick(view:View){
        dismiss()
        trackEvent(mainProductName,"Close")
    }

    private fun onDismissClick(view:View){
        dismiss()
    }

    /**
     * Dismisses first, then runs the optional callback.
     */
    private fun onConfirmClick(view: View?){
        dismiss()
        callback?.invoke()
    }

    /**
     * Sends "Offer_click", giving the screen as the fixed prefix plus the product name and the
     * button label.
     */
    private fun trackEvent(currentPage:String,clickName : String){
        AnalyticsHelper.onEvent(
            "Offer_click",
            mapOf(
                "current_screen" to "Product Details Page + $currentPage",
                "button_name" to clickName
            )
        )
    }

    // Parses the HTML and turns its links into styled spans that open the in-app web page.
    private fun formatHtml(text :String) : CharSequence{
        // Flag 0 is the legacy HTML mode. This two-argument overload needs API level 24 or higher.
        val text = Html.fromHtml(text, 0)
        val strBuilder = SpannableStringBuilder(text)
        val urls = strBuilder.getSpans(0, text.length, URLSpan::class.java)
        for (span in urls) {
            makeLinkClickable(strBuilder, span)
        }
        return strBuilder
    }

    /**
     * Adds a clickable span over the same range, with the same flags, as the parsed link. A tap
     * records a "Terms & Conditions" event and opens the link's URL through `WebServiceHelper`.
     */
    private fun makeLinkClickable(strBuilder: SpannableStringBuilder, span: URLSpan) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags: Int = strBuilder.getSpanFlags(span)
        val clickable: ClickableSpan = object : ClickableSpan() {
            public override fun onClick(view: View) {
                trackEvent(mainProductName,"Terms & Conditions")
                WebServiceHelper.startWeb(context,span.url)
            }

            override fun updateDrawState(ds: TextPaint) {
                // Draws the link in the app's blue with no underline.
                ds.color =
                    ResourcesHelper.getAppColor(R.color.color_007BFF)
                ds.isUnderlineText = false
            }
        }
        strBuilder.setSpan(clickable, start, end, flags)
    }
}
