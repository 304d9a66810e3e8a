/*
 * Shows a read-only list of app and device details under section headings. onCreate fills items
 * with initData and then builds the RecyclerView in initView, which hands that list to
 * SysInfoAdapter. If the two calls were swapped, the adapter would receive an empty list. Each row
 * is either a title entity or a label/value info entity, and the rows appear in the order they are
 * added.
 */
package com.oppo.store.debugtool.sys

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.platform.tools.DeviceUtils
import com.ixlalor.mall.util.ObusReportUtil
import com.ixlalor.servicehelper.AppServiceHelper
import com.oppo.store.debugtool.R

class SysInfoActivity: AppCompatActivity() {

    /**
     * The rows in display order. They are built once per activity creation, so the values are a
     * snapshot taken in onCreate.
     */
    private val items: MutableList<SysInfoAdapter.ItemEntity> = mutableListOf()

    private var adapter: SysInfoAdapter? = null

    private fun initData() {
        var entity: SysInfoAdapter.ItemEntity
        var name: String
        var value: String
        name = "App信息"
        // A title row carries only a name, and its value stays at the empty default.
        entity = SysInfoAdapter.ItemEntity(SysInfoAdapter.ItemEntity.TYPE_TITLE, name)
        items.add(entity)

        name = "包名"
        value = packageName
        entity = SysInfoAdapter.ItemEntity(SysInfoAdapter.ItemEntity.TYPE_INFO, name, value)
        items.add(entity)

        name = "应用版本名"
        value = AppServiceHelper.Companion.getVersionName()
        entity = SysInfoAdapter.ItemEntity(SysInfoAdapter.ItemEntity.TYPE_INFO, name, value)
        items.add(entity)

        name = "应用版本号"
        value = AppServiceHelper.Companion.getVersionCode().toString()
        entity = SysInfoAdapter.ItemEntity(SysInfoAdapter.ItemEntity.TYPE_INFO, name, value)
        items.add(entity)

        name = "手机信息"
        entity = SysInfoAdapter.ItemEntity(SysInfoAdapter.ItemEntity.TYPE_TITLE, name)
        items.add(entity)

        name = "手机型号"
        value = DeviceUtils.getDeviceModel()
        entity = SysInfoAdapter.ItemEntity(SysInfoAdapter.ItemEntity.TYPE_INFO, name, value)
        items.add(entity)

        name = "系统版本"
        // A release of "13" with SDK level 33 is shown as "13 (33)".
        value = "${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})"
        entity = SysInfoAdapter.ItemEntity(SysInfoAdapter.ItemEntity.TYPE_INFO, name, value)
        items.add(entity)

        name = "IMEI"
        value = AppServiceHelper.Companion.getImei(this)
        entity = SysInfoAdapter.ItemEntity(SysInfoAdapter.ItemEntity.TYPE_INFO, name, value)
        items.add(entity)

        name = "SN"
        value = AppServiceHelper.Companion.getSn()
        entity = SysInfoAdapter.ItemEntity(SysInfoAdapter.ItemEntity.TYPE_INFO, name, value)
        items.add(entity)

        name = "FCMToken"
        value = AppServiceHelper.Companion.getFcmToken()
        entity = SysInfoAdapter.ItemEntity(SysInfoAdapter.ItemEntity.TYPE_INFO, name, value)
        items.add(entity)

        name = "RegisterId"
        value = ObusReportUtil.getCurrentPageName()
        entity = SysInfoAdapter.ItemEntity(SysInfoAdapter.ItemEntity.TYPE_INFO, name, value)
        items.add(entity)
    }

    private fun initView() {
        // The !! makes a layout without this id fail in onCreate with a NullPointerException.
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.title = "返回"
        // A click anywhere on the toolbar closes the screen.
        toolbar.setOnClickListener { v -> finishOnClick(v) }

        val recyclerView = findViewById<RecyclerView>(R.id.info_list)!!
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = SysInfoAdapter()
        recyclerView.adapter = adapter
        adapter?.setList(items)
    }

    private fun finishOnClick(v: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sys_info)

        initData()
        initView()
    }

    companion object{
        /**
         * Starts this screen with an explicit intent and no extras, because the screen reads
         * everything it shows itself.
         */
        fun start(context: Context) {
            val intent = Intent(
                context,
                SysInfoActivity::class.java
            )
            context.startActivity(intent)
        }
    }
}
