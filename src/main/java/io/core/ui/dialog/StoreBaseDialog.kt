/*
 * Dialog base whose onCreate inflates the getLayoutId layout through data binding, sets it as
 * content, runs the four init hooks in order, and then applies window size and bottom-centred
 * gravity. Work added to disposables is cleared when the dialog is detached from its window.
 */
package io.core.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import io.reactivex.disposables.CompositeDisposable

/**
 * 用于存放 dialog, 作为父类并实优化 DataBinding 与通用功能
 */
abstract class StoreBaseDialog<T : ViewDataBinding> : Dialog, InitResources {

    constructor(context: Context, themeStyle: Int) : super(context, themeStyle)

    lateinit var binding: T

    val disposables: CompositeDisposable = CompositeDisposable()

    @LayoutRes
    abstract fun getLayoutId(): Int
    protected abstract fun getHeight(): Int
    protected abstract fun getWidth(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so reading it before onCreate throws; the hooks run after this
        // line, so they can use it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, true)
        setContentView(binding.root)
        beforeInitView()
        initView()
        initListener()
        initData()
        // Runs after the hooks and writes getWidth, getHeight and bottom-centre gravity into the
        // window attributes; if there is no window, nothing is set.
        applyWindowParams()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()
    }

    override fun beforeInitView() {}

    override fun initView() {}

    override fun initListener() {}

    override fun initData() {}

    protected open fun applyWindowParams() {
        window?.also {
            it.attributes.width = getWidth()
            it.attributes.height = getHeight()
            it.attributes.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        }
    }
}
