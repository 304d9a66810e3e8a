/*
 * Shows a popup built from a data-bound layout in a transparent window with no title. setData
 * stores the entity, pushes it into the binding at once, loads its image and shows the dialog if
 * it is hidden. One click listener is shared by every clickable view of the layout and tells them
 * apart by identity against closeImage.
 */
package com.ixlalor.store.base.component.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter
import com.ixlalor.store.base.component.databinding.DialogContentLayoutBinding

/**
 * 首页弹窗：图片、标题、副标题和按钮，点关闭只关闭，点其他区域回调DialogActionListener后关闭
 */
class DialogView(context: Context) : Dialog(context) {

    private val binding: DialogContentLayoutBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_content_layout, null, false)

    private var actionListener: DialogActionListener? = null

    private var data: DialogEntity? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(true)
        binding.setClickListener(View.OnClickListener { view ->
            val entity = data
            // data is copied to a local so the null check holds for the call; if no data has been
            // set yet, any tap only dismisses.
            if (view !== binding.closeImage && entity != null) {
                actionListener?.onClick(entity)
            }
            dismiss()
        })
    }

    fun setActionListener(listener: DialogActionListener?) {
        actionListener = listener
    }

    /** Shows [entity]: its texts through the binding, its image in the icon view. */
    fun setData(entity: DialogEntity) {
        data = entity
        binding.dialogEntity = entity
        // Runs now rather than on the next frame, so the texts are in place before show() is
        // called.
        binding.executePendingBindings()
        ImageBindingAdapter.loadImageDirect(binding.iconImage, entity.imgUrl, null, null)
        if (!isShowing) {
            show()
        }
    }
}
