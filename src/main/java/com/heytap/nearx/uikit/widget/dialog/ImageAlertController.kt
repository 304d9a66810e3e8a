/*
 * Lays out an image-headed alert dialog. The constructor takes the layout resource from the image
 * dialog style. AppendParams.apply stores the image resource and the header and image-only flags.
 * bindViews then finds the views in the window and shows, hides, sizes and wires them from those
 * flags. The flags are read only in bindViews, so they must be set before it runs, and bindViews
 * needs the window content with these ids already in place.
 */
package com.heytap.nearx.uikit.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatDialog

import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.internal.widget.dialog.AutoImageView
import com.heytap.nearx.uikit.internal.widget.rebound.ui.Util
import com.heytap.nearx.uikit.utils.NearDrawableUtil

/**
 * Every lateinit view field is filled only by bindViews, and reading one earlier throws
 * UninitializedPropertyAccessException.
 */
class ImageAlertController : AlertController {
    private lateinit var container: RelativeLayout
    private lateinit var titleImage: ImageView
    private var imageResId: Int = 0
    private lateinit var closeView: View
    private var hasHeader: Boolean = false
    private lateinit var noHeaderCloseView: ImageView
    private lateinit var titleContainer: FrameLayout
    private lateinit var parentPanel: LinearLayout
    private var imageOnly: Boolean = false

    private fun setHasHeader(hasHeader: Boolean) {
        this.hasHeader = hasHeader
    }

    private fun setImageResId(resId: Int) {
        imageResId = resId
    }

    /**
     * In Kotlin 0xFFFFFFFF is a Long literal, and toInt() turns it into the Int -1, which as ARGB
     * is opaque white.
     */
    fun setTitleTextWhite() {
        titleView.setTextColor(0xFFFFFFFF.toInt())
    }

    fun setCloseBackground() {
        closeButton.setBackgroundResource(R.drawable.nx_dialog_img_cancel)
        headerCloseButton.setBackgroundResource(R.drawable.nx_dialog_img_cancel)
    }

    fun setImageOnly(imgOnly: Boolean) {
        imageOnly = imgOnly
    }

    /**
     * Reads android:layout from the AlertDialog styleable, with NearImageDialogStyle as the
     * default style attribute, and gets 0 if it is absent. recycle must come after the read.
     */
    constructor(context: Context, di: AppCompatDialog, window: Window)
            : super(context, di, window) {
        val a = context.obtainStyledAttributes(null, R.styleable.AlertDialog, R.attr.NearImageDialogStyle, 0)
        layoutId = a.getResourceId(R.styleable.AlertDialog_android_layout, 0)
        a.recycle()
    }

    fun bindViews() {
        parentPanel = window.findViewById<LinearLayout>(R.id.parentPanel)
        container = window.findViewById<RelativeLayout>(R.id.image_template)
        titleImage = window.findViewById<ImageView>(R.id.top_img)
        closeView = window.findViewById<View>(R.id.iv_close)
        noHeaderCloseView = window.findViewById<ImageView>(R.id.no_heard_close)
        titleContainer = window.findViewById<FrameLayout>(R.id.fl_container_title)
        if (hasHeader) {
            // Stretching and the height cap apply only to a header image that is not image-only.
            // Util.dpToPx(82f, ...) sets the cap.
            if (!imageOnly) {
                titleImage.scaleType = ImageView.ScaleType.FIT_XY
                titleImage.maxHeight = Util.dpToPx(82f, context.resources)
            }
            container.visibility = View.VISIBLE
            titleImage.visibility = View.VISIBLE
            closeView.visibility = View.VISIBLE
            noHeaderCloseView.visibility = View.GONE
            titleImage.setImageResource(imageResId)
            closeView.setOnClickListener { _ -> dialog.dismiss() }
        } else {
            container.visibility = View.GONE
            titleImage.visibility = View.GONE
            closeView.visibility = View.GONE
            val margin = context.resources.getDimensionPixelSize(R.dimen.NXM5)
            // The cast assumes the title container's params are LinearLayout params and throws
            // ClassCastException otherwise. Assigning the params back makes the view request a new
            // layout.
            val frameParams = titleContainer.layoutParams as LinearLayout.LayoutParams
            frameParams.setMargins(0, margin, 0, 0)
            titleContainer.layoutParams = frameParams
            noHeaderCloseView.setOnClickListener { _ -> dialog.dismiss() }
        }
        // Runs after either branch and overrides it: the header close view is hidden, and the
        // image is shown even where the no-header branch hid it. The casts below throw if top_img
        // is not an AutoImageView.
        if (imageOnly) {
            closeView.visibility = View.GONE
            titleImage.visibility = View.VISIBLE
            (titleImage as AutoImageView).setBottomLeftRadius(true)
            (titleImage as AutoImageView).setBottomRightRadius(true)
            (titleImage as AutoImageView).setTopLeftRadius(true)
            (titleImage as AutoImageView).setTopRightRadius(true)
            // Set again because the no-header branch never loaded the image.
            titleImage.setImageResource(imageResId)
            val imageView = ImageView(context)
            parentPanel.clipChildren = true
            parentPanel.clipToPadding = true
            // Start and end padding are read first so that only top and bottom are zeroed, e.g.
            // padding 24,16,24,16 becomes 24,0,24,0.
            val start = parentPanel.paddingStart
            val end = parentPanel.paddingEnd
            parentPanel.setPaddingRelative(start, 0, end, 0)
            val drawable = NearDrawableUtil.getDrawable(context, R.drawable.nx_close_only_image_icon)
            imageView.setImageDrawable(drawable)
            val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            imageView.setOnClickListener { dialog.dismiss() }
            lp.gravity = Gravity.CENTER_HORIZONTAL
            // Places the close icon below the image once the container has been measured.
            handler?.post {
                // Example: if Util.dpToPx gives 150 and the container measures 600, the icon's top
                // margin is 750. If handler is null, nothing is posted and the icon is never
                // added.
                val margin = Util.dpToPx(50f, context.resources) + container.measuredHeight
                lp.topMargin = margin
                // addContentView adds the icon to the window as an extra view next to the existing
                // layout, not inside parentPanel.
                window.addContentView(imageView, lp)
            }
        }
    }

    class AppendParams {
        var resId: Int = 0
        var hasHeader: Boolean = false
        var imageOnly: Boolean = false

        /**
         * Copies all three values in. It must be called before bindViews, the only place they are
         * read.
         */
        fun apply(dialogController: ImageAlertController) {
            dialogController.setImageResId(resId)
            dialogController.setHasHeader(hasHeader)
            dialogController.setImageOnly(imageOnly)
        }
    }
}
