/*
 * A progress dialog that builds its horizontal bar layout in onCreate. There it applies any stored
 * colors, picks the bottom padding by cancelable and adds a neutral cancel button when cancelable.
 * It then runs the base onCreate and re-applies the stored title. setMax and setProgress forward
 * to the bar or to the spinner methods of the base class.
 */
package com.heytap.nearx.uikit.widget.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.widget.progress.NearHorizontalProgressBar

open class NearProgressSpinnerDialog:SpinnerDialog(){

    /**
     * Null until onCreate inflates the layout.
     */
    private var progressBar:NearHorizontalProgressBar? = null
    private var title:CharSequence? = null
    private var cancelable:Boolean = false
    private var cancelListener: DialogInterface.OnCancelListener? = null
    private var dismissOnCancel:Boolean = false
    private var barColor:Int = -1
    private var progressColor:Int = -1
    private var titleResId:Int = 0
    private lateinit var bodyLayout:LinearLayout

    /**
     * A text title wins over the resource id, and with neither set nothing is applied. Called
     * after the base onCreate so that the stored title is set again.
     */
    private fun updateTitle(){
        if (title != null) {
            super.setTitle(title)
        } else if (titleResId != 0) {
            super.setTitle(titleResId)
        }
    }

    override fun onCreate(savedInstanceState:Bundle?) {
        val view = LayoutInflater.from(context).inflate(R.layout.nx_progress_dialog_horizatal, null) as View
        progressBar = view.findViewById<NearHorizontalProgressBar>(R.id.progress)
        // -1, the default, leaves the bar's own color. Any other value is applied.
        if (barColor != -1) {
           progressBar?.apply {
                this.setBarColor(barColor)
            }
        }
        if (progressColor != -1) {
            progressBar?.apply {
                this.setProgressColor(progressColor)
            }
        }
        bodyLayout = view.findViewById<LinearLayout>(R.id.body) as LinearLayout
        val context = context
        val xres = context.resources
        if (cancelable) {
            bodyLayout.setPadding(
                0,
                xres.getDimensionPixelSize(R.dimen.nx_loading_dialog_padding_top),
                0,
                xres.getDimensionPixelSize(R.dimen.nx_loading_cancelable_dialog_padding_bottom)
            )
        } else {
            bodyLayout.setPadding(
                0,
                xres.getDimensionPixelSize(R.dimen.nx_loading_dialog_padding_top),
                0,
                xres.getDimensionPixelSize(R.dimen.nx_loading_dialog_padding_bottom)
            )
        }
        setView(view)

        if (cancelable) {
            setButton(DialogInterface.BUTTON_NEUTRAL, getContext().getString(android.R.string.cancel), object : DialogInterface.OnClickListener{
                // Calls the cancel listener first, then resets progress to 0, and calls dismiss
                // only when dismissOnCancel is true.
                override fun onClick(di:DialogInterface, which:Int){
                    if (cancelListener != null) {
                        cancelListener!!.onCancel(di)
                    }
                    setProgress(0)
                    if (dismissOnCancel) {
                        dismiss()
                    }
                }
            })
        }
        super.onCreate(savedInstanceState)
        updateTitle()
    }

    /**
     * Chooses by whether the bar exists: before onCreate, or if the layout lacks the bar, the
     * value goes to setSpinnerMax.
     */
    override fun setMax(max:Int){
        if (progressBar != null) {
            progressBar?.apply {
                setMax(max)
            }
        } else {
            setSpinnerMax(max)
        }
    }

    override fun setProgress(`val`:Int){
        // Chooses by usesBarStyle, not by whether the bar exists: in bar style before onCreate the
        // safe call does nothing and the value is dropped.
        if (usesBarStyle()) {
            progressBar?.apply {
                setProgress(`val`)
            }
        } else {
            setSpinnerProgress(`val`)
        }
    }

    /**
     * Both title setters store their value so that updateTitle can re-apply it. Setting null text
     * keeps any earlier resource id, e.g. setTitle(id) then setTitle(null) leaves updateTitle
     * using id.
     */
    override fun setTitle(`val`:CharSequence?){
        title = `val`
        super.setTitle(`val`)
    }

    override fun setTitle(`val`:Int){
        titleResId = `val`
        super.setTitle(`val`)
    }
}
