/*
 * An abstract activity that hosts preferences in an inner PreferenceFragmentCompat and places that
 * fragment into a container chosen by the caller. The activity's lookup, list, screen and divider
 * methods all pass straight through to that fragment. addPreferencesFromResource must run first,
 * because every other method reads the lateinit fragment field. Once the fragment's activity is
 * created, the fragment calls the activity's abstract hook.
 */
package com.heytap.nearx.uikit.nearactivity

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import androidx.recyclerview.widget.RecyclerView

/**
 * 偏好设置辅助基类
 */
@Deprecated("This activity is a temporary addition to temporarily solve the problem of switching between new and old preferences. There may be deletions in the future. Please modify the preferences in accordance with Google \u2019s official writing.")
abstract class NearBasePreferenceActivity : AppCompatActivity() {
    /**
     * Set only by addPreferencesFromResource. Calling any accessor before that throws
     * UninitializedPropertyAccessException, and calling it again swaps in a new fragment.
     */
    private lateinit var mBaseFragment: InnerPreferenceFragment

    /**
     * 将偏好设置加载到替换根布局的 fragment 中
     *
     * @param resId 偏好设置 XML 资源
     * @param rootLayout 替换根布局
     */
    fun addPreferencesFromResource(resId: Int, rootLayout: Int) {
        mBaseFragment = InnerPreferenceFragment()
        // commitNow attaches the fragment synchronously, so the fragment has been created before
        // the next line inflates preferences into it.
        supportFragmentManager.beginTransaction().replace(rootLayout, mBaseFragment)
                .commitNow()
        mBaseFragment.addPreferencesFromResource(resId)
    }

    /**
     * 返回key对应的偏好
     *
     * @param key 键
     */
    fun findPreference(key: String): Preference? {
        return mBaseFragment.findPreference(key)
    }

    /**
     * 获取列表 RecyclerView 对象。
     */
    fun getListView(): RecyclerView {
        return mBaseFragment.listView
    }

    /**
     * 获取 PreferenceScreen
     *
     * @return PreferenceScreen
     */
    fun getPreferenceScreen(): PreferenceScreen? {
        return mBaseFragment.preferenceScreen
    }

    /**
     * 设置偏好设置的divider
     *
     * @param divider divider
     */
    fun setDivider(divider: Drawable?) {
        mBaseFragment.setDivider(divider)
    }

    /**
     * 设置偏好设置的divider的高度
     *
     * @param height divider的高度
     */
    fun setDividerHeight(height: Int) {
        mBaseFragment.setDividerHeight(height)
    }

    /**
     * 创建fragment后的回调
     */
    abstract fun onCreateFragmentViewForActivity()

    /**
     * 承载偏好设置的内部 fragment
     */
    class InnerPreferenceFragment : PreferenceFragmentCompat() {
        override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)
            // The cast assumes the host is a NearBasePreferenceActivity; any other host throws
            // ClassCastException here.
            activity?.apply {
                (this as NearBasePreferenceActivity).onCreateFragmentViewForActivity()
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // This runs only when the fragment carries an arguments bundle. The activity's
            // addPreferencesFromResource sets none and inflates directly instead.
            arguments?.apply {
                addPreferencesFromResource(this.getInt("res_id"))
            }
        }

        // Left empty because preferences are added through addPreferencesFromResource rather than
        // here.
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        }

        override fun onCreateRecyclerView(inflater: LayoutInflater, parent: ViewGroup, savedInstanceState: Bundle?): RecyclerView {
            val recyclerView = super.onCreateRecyclerView(inflater, parent, savedInstanceState)
            // Hides the vertical scrollbar but keeps overscroll effects always on for the
            // preference list.
            recyclerView.isVerticalScrollBarEnabled = false
            recyclerView.overScrollMode = View.OVER_SCROLL_ALWAYS
            return recyclerView
        }

        override fun onDestroyView() {
            super.onDestroyView()
        }
    }
}
