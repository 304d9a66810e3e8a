/*
 * Lists the environments that EnvironmentSwitcher loads from its bundled asset and marks the
 * current one by matching names. Tapping a row saves that environment through
 * EnvironmentSwitcher.saveEnvironment and redraws the list, so the mark moves to the new choice.
 */
package com.ixlalor.environment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

class EnvironmentSwitchActivity : Activity() {

	companion object {
		fun start(context: Context) {
			context.startActivity(Intent(context, EnvironmentSwitchActivity::class.java))
		}
	}

	/**
	 * The toast appears for any returning activity, whatever its request or result code.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		Toast.makeText(this,"添加成功",Toast.LENGTH_SHORT).show()
	}

	/**
	 * Starts empty, so the adapter reports zero rows until onCreate swaps in the loaded list.
	 */
	private var environmentBeans = arrayListOf<LinkedHashMap<String, Any?>>()
	private var adapter: Adapter? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.environment_switcher_activity)
		val backBt = findViewById<View>(R.id.bt_back)!!
		backBt.setOnClickListener {
			finish()
		}
		val addBt = findViewById<View>(R.id.add_list)!!
		// Hiding the add button leaves this screen with no way to open the add form.
		addBt.visibility = View.GONE
		val beans = EnvironmentSwitcher.getLocalEnvironments(this)
		// When no environments load, no adapter is attached and the list stays blank.
		if (beans != null) {
			environmentBeans = beans
			val listView = findViewById<ListView>(R.id.list_view)!!
			adapter = Adapter()
			listView.adapter = adapter
		}
	}

	inner class Adapter : BaseAdapter() {

		override fun getItem(position: Int): LinkedHashMap<String, Any?> {
			return environmentBeans[position]
		}

		override fun getItemId(position: Int): Long {
			return position.toLong()
		}

		override fun getCount(): Int {
			return environmentBeans.size
		}

		override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
			val bean = getItem(position);
			// Each row reads the saved current environment again, so after a tap every redrawn row
			// compares against the new choice.
			val currentEnv = EnvironmentSwitcher.getCurrentEnvironment(this@EnvironmentSwitchActivity)
			val currentEnvView = if (convertView == null) {
				LayoutInflater.from(parent.context).inflate(R.layout.environment_switcher_item_environment, parent, false)
			} else {
				convertView
			}
			val tvName = currentEnvView.findViewById<TextView>(R.id.tv_name)!!
			val ivMark = currentEnvView.findViewById<ImageView>(R.id.iv_mark)!!
			// A missing name shows as an empty row title; a name that is not a String would fail
			// the cast.
			val name = bean.get("name").let { if (it == null) "" else it as String };
			tvName.text = name;
			ivMark.visibility = if (name == currentEnv?.get("name")) {
				View.VISIBLE
			} else {
				View.INVISIBLE
			}
			// Recycled row views get a fresh listener on each bind, so a tap always saves the bean
			// for the row's current position. The mark is shown right away, and
			// notifyDataSetChanged then rebinds all rows so the old mark is hidden.
			currentEnvView.setOnClickListener {
				ivMark.visibility = View.VISIBLE
				EnvironmentSwitcher.saveEnvironment(this@EnvironmentSwitchActivity,bean);
				adapter?.notifyDataSetChanged()
			}
			return currentEnvView
		}
	}
}
