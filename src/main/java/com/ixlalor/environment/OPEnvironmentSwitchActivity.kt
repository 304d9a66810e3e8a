/*
 * Shows a list built from an asset JSON plus environments saved in preferences, and lets the user
 * pick one as current. onCreate fills environmentBeans in this order: one header row with an empty
 * name, then the asset environments, then the saved map's values. A row is marked checked when its
 * url equals the url of the stored current environment. The inner Adapter reads environmentBeans
 * on every call, so a tap that stores a new current environment only has to reset the flags and
 * notify. Adding goes through AddEnvironmentActivity, and any result triggers recreate so onCreate
 * rebuilds the list.
 */
package com.ixlalor.environment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import com.heytap.store.platform.tools.GsonUtils
import com.ixlalor.environment.bean.EnvironmentBean
import com.ixlalor.environment.bean.ModuleBean
import com.ixlalor.environment.utils.JsonUtils

class OPEnvironmentSwitchActivity : Activity() {
    var TYPE_MODULE = 0
    val TYPE_ENVIRONMENT = 1

    /**
     * Adapter reads this on every call, so changing the flags and notifying is enough to refresh
     * the rows.
     */
    private var environmentBeans: MutableList<EnvironmentBean> = mutableListOf<EnvironmentBean>()

    private var adapter: Adapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.environment_switcher_activity)
        findViewById<View>(R.id.bt_back)!!.setOnClickListener(View.OnClickListener { v: View? -> finish() })
        findViewById<View>(R.id.add_list)!!.setOnClickListener(View.OnClickListener { v: View? ->
            AddEnvironmentActivity.startForResult(
                this@OPEnvironmentSwitchActivity
            )
        })

        val moduleBean = loadModuleBean()
        // With blank asset data the list stays empty and no adapter is ever attached, so adapter
        // remains null.
        if (null != moduleBean) {
            val beans: MutableList<EnvironmentBean> = ArrayList()
            //add module name
            beans.add(
                EnvironmentBean(
                    "",
                    "环境切换",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    false,
                    false
                )
            )
            //add environment
            beans.addAll(moduleBean.environments)

            // Saved environments follow the asset ones in the map's insertion order; one that
            // shares a url with an asset entry shows twice, and both rows get checked.
            val environmentMap = OPEnvironmentSwitcher.getEnvironmentMap(this)
            if (environmentMap != null && !environmentMap.isEmpty()) {
                for ((_, value) in environmentMap) {
                    beans.add(value)
                }
            }

            this.environmentBeans = beans

            val saveEnvironment = OPEnvironmentSwitcher.getCurrentEnvironment(this)
            // Matching is by url only; with no saved current environment the comparison is against
            // null, so no row with a url is checked.
            for (bean in environmentBeans) {
                bean.checked = (bean.url == saveEnvironment?.url)
            }

            val listView = findViewById<ListView>(R.id.list_view)!!
            adapter = Adapter()
            listView.setAdapter(adapter)
        }
    }

    /**
     * requestCode and resultCode are not examined, so the toast and the rebuild happen for every
     * result delivered here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show()
        // onCreate builds the list, so the environment just saved shows once it runs again.
        recreate()
    }

    /**
     * Returns null for a blank asset so onCreate can skip building the list; non-blank text is
     * parsed straight into ModuleBean.
     */
    private fun loadModuleBean(): ModuleBean? {
        //get json text from asset folder
        val json = JsonUtils.readAssetText(this, "op_environment.json")
        Log.e("EnvironmentSwitch", "json length: ${json.length}")
        if (!json.isBlank()) {
            return GsonUtils.fromJson(json, ModuleBean::class.java)
        }
        return null
    }

    inner class Adapter : BaseAdapter() {
        override fun getCount(): Int {
            return environmentBeans.size
        }

        override fun getItem(position: Int): EnvironmentBean {
            return environmentBeans.get(position)
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * The type depends only on whether the name is empty: "" gives TYPE_MODULE (0) and any
         * other name gives TYPE_ENVIRONMENT (1), so an environment saved with an empty name would
         * also render as a header.
         */
        override fun getItemViewType(position: Int): Int {
            return if (TextUtils.isEmpty(getItem(position).name)) TYPE_MODULE else TYPE_ENVIRONMENT
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val item = getItem(position)
            if (getItemViewType(position) == TYPE_MODULE) {
                val view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.environment_switcher_item_module, parent, false)
                val tvName = view.findViewById<TextView>(R.id.tv_name)!!
                tvName.text = item.name

                return view
            } else {
                val view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.environment_switcher_item_environment, parent, false)
                val tvName = view.findViewById<TextView>(R.id.tv_name)!!
                val tvUrl = view.findViewById<TextView>(R.id.tv_url)!!
                val ivMark = view.findViewById<ImageView>(R.id.iv_mark)!!
                tvUrl.text = item.url
                tvName.text = item.name
                ivMark.visibility =
                    if (item.checked) View.VISIBLE else View.INVISIBLE

                view.setOnClickListener(View.OnClickListener {
                    // Tapping the row that is already current opens the detail screen; tapping any
                    // other row persists it as current and moves the mark.
                    if (item.checked) {
                        EnvironmentDetailActivity.start(this@OPEnvironmentSwitchActivity)
                    } else {
                        OPEnvironmentSwitcher.setCurrentEnvironment(
                            this@OPEnvironmentSwitchActivity,
                            item
                        )
                        //update current environment
                        for (bean in environmentBeans) {
                            // The flags change in memory only, matched by url as in onCreate;
                            // notifyDataSetChanged then redraws every row from the same list.
                            bean.checked = (bean.url == item.url)
                        }
                        adapter?.notifyDataSetChanged()
                    }
                })

                return view
            }
        }
    }

    companion object
}
