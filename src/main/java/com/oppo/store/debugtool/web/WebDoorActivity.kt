/*
 * Lets a user type a URL or pick a recent one, then opens it in the app's web screen. The explore
 * button is enabled only while the address field holds text. Exploring records the URL through the
 * shared WebDoorManager, refreshes the history list from it, and then starts the web screen.
 * Clearing empties both the stored history and the list. The manager owns the history, and this
 * activity only mirrors it in the adapter.
 */
package com.oppo.store.debugtool.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixlalor.servicehelper.WebServiceHelper
import com.oppo.store.debugtool.R

class WebDoorActivity : AppCompatActivity() {

    /**
     * These view references are set in initView, and the ?.let guards make each handler do nothing
     * if its view was not found.
     */
    private var addressInput: EditText? = null
    private var exploreButton: TextView? = null

    private var historyList: RecyclerView? = null
    private var historyAdapter: WebDoorHistoryAdapter? = null


    private fun initView() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.title = "返回"
        toolbar.setOnClickListener { v -> onBackClick(v) }

        addressInput = findViewById(R.id.web_address_input)
        addressInput?.let {
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // This runs on every edit, so deleting the last character disables the button
                // again.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    exploreButton?.let {
                        it.isEnabled = hasAddressInput()
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })
        }

        // exploreButton is looked up after the watcher is registered. This works because the
        // watcher reads the field only later, when the text changes.
        exploreButton = findViewById(R.id.url_explore)

        findViewById<View>(R.id.clear)!!.setOnClickListener { v -> onClearClick(v) }

        exploreButton?.let {
            it.setOnClickListener { v -> onExploreClick(v) }
        }

        historyList = findViewById(R.id.history_list)
        historyList?.let {
            it.isNestedScrollingEnabled = false
        }
        val linearLayoutManager = LinearLayoutManager(this)
        historyList?.let {
            it.layoutManager = linearLayoutManager
        }

        // Returns the manager's in-memory list, loading it from storage on first use.
        val list = WebDoorManager.getInstance().getHistory()
        historyAdapter = WebDoorHistoryAdapter().apply {
            setOnItemClickListener { adapter, view, position -> onHistoryItemClick(adapter,view,position) }
        }
        historyList?.let {
            it.adapter = historyAdapter
        }
        historyAdapter?.let {
            it.setList(list)
        }
    }

    private fun hasAddressInput(): Boolean {
        // A missing view or null text counts as no input.
        return (addressInput?.text?.length?:0) > 0
    }

    private fun explore(url: String) {
        // addHistory ignores duplicates and drops the oldest entry when five are stored, so the
        // refreshed list can look unchanged even though the page still opens.
        WebDoorManager.getInstance().addHistory(url)
        historyAdapter?.let {
            it.setList(WebDoorManager.getInstance().getHistory())
        }

        openWebService(url)
    }

    private fun openWebService(url: String) {
        WebServiceHelper.startWeb(this, url)
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun onClearClick(v: View) {
        WebDoorManager.getInstance().clearHistory()
        historyAdapter?.let {
            // Empties the shown rows to match the cleared store.
            it.setList(null)
        }
    }

    private fun onExploreClick(v: View) {
        // The button is enabled only when the field is non-empty, so this passes the typed text
        // with no trimming or URL check.
        explore(addressInput?.text.toString())
    }

    private fun onHistoryItemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        // The adapter's data came from the manager's history, so each element is one of its stored
        // strings.
        val url = adapter.data[position] as String

        // Picking an existing entry does not move it to the end, because addHistory returns early
        // for duplicates.
        explore(url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_door)

        initView()
    }

    companion object{
        fun start(context: Context) {
            val intent = Intent(
                context,
                WebDoorActivity::class.java
            )
            context.startActivity(intent)
        }
    }
}
