/*
 * Data-binding popup base that rebuilds its content on every show. showAsDropDown and
 * showAtLocation call initBinding, which inflates getLayoutId, sets it as content and runs the
 * four init hooks in order, before the parent places the window. The default initView applies the
 * size, a fade animation, outside touch, focus and a background drawable; an override that skips
 * super loses these settings. dismiss clears disposables.
 */
package io.core.ui.popupwindow

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.heytap.store.base.core.R
import io.core.ui.dialog.InitResources
import io.reactivex.disposables.CompositeDisposable

/**
 * 不支持 match_parent 方式，拿不到 parent 的 宽高，宽高为 0，看不到弹框
 */
abstract class StoreBasePopupWindow<T : ViewDataBinding>(val context: Context) :
    FixedLocationErrorPopupWindow(context), InitResources {

    lateinit var binding: T

    private var defaultHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    private var defaultWidth = ViewGroup.LayoutParams.WRAP_CONTENT

    val disposables = CompositeDisposable()

    // 每次显示前重新加载布局并走一遍初始化流程
    private fun initBinding() {
        // A new binding on each show means any view state from an earlier show is gone.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, true)
        setContentView(binding.root)
        beforeInitView()
        initView()
        initListener()
        initData()
    }

    /**
     * 弹窗布局 id
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun dismiss() {
        super.dismiss()
        disposables.clear()
    }

    open fun getPopupHeight(): Int {
        return defaultHeight
    }

    open fun getPopupWidth(): Int {
        return defaultWidth
    }

    override fun beforeInitView() {}

    override fun initView() {
        width = getPopupWidth()
        height = getPopupHeight()
        animationStyle = R.style.Animation_Window_Fade
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(AnimationDrawable())
    }

    override fun initListener() {
    }

    override fun initData() {
    }


    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int, gravity: Int) {
        initBinding()
        // super is the FixedLocationErrorPopupWindow override, so its navigation-bar cap runs
        // after initView has set the height and replaces getPopupHeight whenever the cap is
        // positive.
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }

    override fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        initBinding()
        super.showAtLocation(parent, gravity, x, y)
    }
}
