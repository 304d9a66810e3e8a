/*
 * Builds the topic page in code: a RecyclerView with a FeedAdapter that shares one
 * DiscoverViewModel, whose topicId is set from the intent before anything loads. onCreate zips the
 * topic-contents and module-list requests. It keeps only the first topic item as a header, follows
 * it with every module after prepareData, and gives that list to the adapter on the main thread.
 * onDestroy clears both the subscription and the adapter's disposables.
 */
package com.ixlalor.mall.discover.topic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.mall.discover.adapter.FeedAdapter
import com.ixlalor.mall.discover.viewmodel.DiscoverViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The older discover page's topic page, opened by topic id from a post's topic: the topic's header
 * and the topic's posts, in the feed's adapter.
 */
class TopicActivity : AppCompatActivity() {

    /**
     * The view model is created with the activity rather than through a provider, so it is rebuilt
     * and the data is fetched again on every recreation.
     */
    private val viewModel = DiscoverViewModel()

    private var feedAdapter: FeedAdapter? = null

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(TOPIC_NAME)
        // A missing id falls back to "-1", which is then passed to fetchTopicContents unchanged.
        viewModel.topicId = intent.getStringExtra(TOPIC_ID) ?: "-1"
        val adapter = FeedAdapter(this, viewModel)
        feedAdapter = adapter
        setContentView(RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        })
        // The header is the topic's first content; the posts follow it.
        val disposable = Observable.zip(
            viewModel.fetchTopicContents(viewModel.topicId),
            viewModel.fetchModuleList()
        ) { topics, modules -> topics.take(1) + modules.onEach { it.prepareData() } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ adapter.setModules(it, true) }, { it.printStackTrace() })
        // The disposable is kept so onDestroy can cancel the request if the page closes before
        // both sources have emitted, since zip waits for both.
        disposables.add(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        feedAdapter?.clearDisposables()
        disposables.clear()
    }

    companion object {
        const val TOPIC_ID = "topic_id"
        const val TOPIC_NAME = "topic_name"

        @JvmStatic
        fun start(context: Context, topicId: String, topicName: String) {
            val intent = Intent(context, TopicActivity::class.java)
                .putExtra(TOPIC_ID, topicId)
                .putExtra(TOPIC_NAME, topicName)
            context.startActivity(intent)
        }
    }
}
