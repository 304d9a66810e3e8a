/*
 * Shows a four-column grid of debug tools grouped under titled rows. onCreate sets up the
 * RecyclerView with a DebugToolsAdapter whose click listener runs the clicked item's callback with
 * its item view; initData then fills the list with group headers (type 999) and tool items (type
 * 201) and hands it to the adapter. Two toggle items keep a local flag captured by their callback
 * that mirrors a stored boolean, and each click flips the store, the flag and the visible label
 * together.
 */
package com.oppo.store.debugtool

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.platform.tools.ToastUtils
import com.ixlalor.environment.EnvironmentSwitcher
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.WebServiceHelper
import com.ixlalor.store.datastore.EasyDataStore
import com.oppo.store.debugtool.DebugToolsAdapter.ItemEntity
import com.oppo.store.debugtool.sys.SysInfoActivity
import com.oppo.store.debugtool.web.WebDoorActivity

class DebugToolsActivity : AppCompatActivity() {

    private var adapter: DebugToolsAdapter? = null

    private val items = arrayListOf<ItemEntity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_tools)
        // The back view closes this screen.
        findViewById<View>(R.id.tv_back)!!.setOnClickListener {
            finish()
        }
        findViewById<RecyclerView>(R.id.rv_kits)!!.run {
            // The column count of 4 matches the full-row span the lookup below returns for header
            // rows.
            layoutManager = GridLayoutManager(this@DebugToolsActivity, 4)
            adapter = DebugToolsAdapter().also {
                this@DebugToolsActivity.adapter = it
                // Tool items (201) take one column, group titles the whole row
                it.setGridSpanSizeLookup { _, viewType, _ ->
                    if (viewType == 201) {
                        1
                    } else {
                        4
                    }
                }
                // Header rows have no callback, so clicking them does nothing.
                it.setOnItemClickListener { _, view, position ->
                    it.data[position].let {
                        it.callback?.invoke(view)
                    }
                }
            }
        }
        // Runs after the adapter is assigned, because initData passes the list through
        // adapter?.setList and a null adapter would drop it.
        initData()
    }

    /**
     * Items appear in the grid in the order they are added here.
     */
    private fun initData() {
        items.add(ItemEntity(999, "业务专区"))
        items.add(
            ItemEntity(
                201,
                "环境切换",
                R.drawable.dk_sys_info
            ) {
                EnvironmentSwitcher.openSwitchPage(this)
            }
        )
        items.add(ItemEntity(999, "常用工具"))
        items.add(
            ItemEntity(
                201,
                "App信息",
                R.drawable.dk_sys_info
            ) {
                SysInfoActivity.start(this)
            }
        )
        items.add(
            ItemEntity(
                201,
                "启动商详页",
                R.drawable.dk_sys_info
            ) {
                // Opens the helper's menu rather than the product page directly; the product page
                // is reached from that menu.
                DebugToolDialogHelper.showMenuDialog(this)
            }
        )
        items.add(
            ItemEntity(
                201,
                "启动购物车",
                R.drawable.dk_sys_info
            ) {
                AppServiceHelper.startShopCartReactActivity(this)
            }
        )
        items.add(
            ItemEntity(
                201,
                "开发者选项",
                R.drawable.dk_sys_info
            ) {
                startActivity(Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS).apply {
                    // The settings screen is started in a new task.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
            }
        )
        // The label is chosen once from the stored value, and the callback keeps this var in step
        // afterwards.
        var isNativeHomePageOpen =
            EasyDataStore.getBoolean("isNativeHomePageForceOpen", false)
        val nativeHomePageName = if (isNativeHomePageOpen) "点击关闭原生首页" else "点击开启原生首页"
        items.add(
            ItemEntity(
                201,
                nativeHomePageName,
                R.drawable.dk_sys_info
            ) {
                // Example: stored false shows the enable label; a click stores true, relabels the
                // clicked view to the disable text and sets the flag, so the next click reverses
                // it.
                if (isNativeHomePageOpen) {
                    EasyDataStore.putBoolean("isNativeHomePageForceOpen", false)
                    // it is the clicked item view, whose name TextView comes from the tool item
                    // layout.
                    it.findViewById<TextView>(R.id.name)!!.text = "点击开启原生首页"
                    ToastUtils.show("已关闭原生首页")
                    isNativeHomePageOpen = false
                } else {
                    EasyDataStore.putBoolean("isNativeHomePageForceOpen", true)
                    it.findViewById<TextView>(R.id.name)!!.text = "点击关闭原生首页"
                    ToastUtils.show("已开启原生首页")
                    isNativeHomePageOpen = true
                }
            }
        )
        items.add(ItemEntity(201, "H5任意门", R.drawable.dk_web_door) {
            WebDoorActivity.start(this)
        })
        items.add(ItemEntity(201, "Bizop", R.drawable.dk_web_door) {
            // The admin page URL is built from the current store domain.
            WebServiceHelper.startWeb(this, "https://bizopadmin.${AppServiceHelper.getCurrentStoreDomain()}/")
        })
        items.add(ItemEntity(201, "解除设备绑定", R.drawable.dk_web_door) {
            AppServiceHelper.unbindDevice()
        })
        items.add(ItemEntity(999, "obus埋点监控开关"))
        // Same toggle pattern as above, keyed on isReportOpen.
        var isOpen = EasyDataStore.getBoolean("isReportOpen", false)
        val itemName = if (isOpen) "关闭埋点" else "打开埋点"
        items.add(
            ItemEntity(
                201,
                itemName,
                R.drawable.dk_sys_info
            ) {
                if (isOpen) {
                    EasyDataStore.putBoolean("isReportOpen", false)
                    it.findViewById<TextView>(R.id.name)!!.text = "打开埋点"
                    ToastUtils.show("埋点开关已关闭")
                    isOpen = false
                } else {
                    EasyDataStore.putBoolean("isReportOpen", true)
                    it.findViewById<TextView>(R.id.name)!!.text = "关闭埋点"
                    ToastUtils.show("埋点开关已打开")
                    isOpen = true
                }
            }
        )
        adapter?.setList(items)
    }

    companion object {
        /**
         * Plain launcher; the caller's context starts the screen.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, DebugToolsActivity::class.java))
        }
    }
}
