/*
 * Preloads feed data for the discover page and keeps two shared in-memory caches: topic feed
 * results with a fetch timestamp, and per-content like and collect state. reloadPreload is the
 * entry point: it clears the topic cache, picks up to ten hashtag codes and preloads each one
 * through its own DataPreLoader, then runs the collect-feed preload when the user is logged in and
 * preloaded is false. Each preload fetches on the io scheduler and handles the result on the main
 * thread. It then records success or failure on its DataPreLoader and notifies that loader's
 * result listener. Every subscription is added to the caller's CompositeDisposable so the caller
 * can cancel pending fetches.
 */
package com.ixlalor.mall.discover.helper

import com.heytap.store.base.core.loader.DataPreLoader
import com.heytap.store.base.core.loader.PreloadDataManager
import com.heytap.store.base.core.rx.RxAction
import com.heytap.user.UserServiceHelper
import com.ixlalor.mall.discover.api.response.DiscoverResponse
import com.ixlalor.mall.discover.api.response.FeedListResponse
import com.ixlalor.mall.discover.data.FeedSortForServiceType
import com.ixlalor.mall.discover.viewmodel.NewDiscoverViewModel
import com.ixlalor.mall.webview.entity.BottomEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

object DiscoverDataPreLoadHelper {
    /**
     * Keyed by "<tagCode>_<sort value>"; each value pairs the wall-clock time of the fetch with
     * the fetched FeedListResponse.
     */
    val topicCache = HashMap<String, Pair<Long, FeedListResponse?>>()
    /**
     * Keyed by contentCode; filled by cacheBehaviors and adjusted in place by updateBehaviorState.
     */
    val behaviorEntities = HashMap<String, BottomEntity>()
    private var preloaded = false

    private fun preloadTopTags(
        contentPoolCode: String,
        viewModel: NewDiscoverViewModel,
        composite: CompositeDisposable,
        discoverResponse: DiscoverResponse
    ) {
        // A missing feedConfig, feedsPart or code list all become an empty list, so nothing is
        // preloaded.
        val hashtagCodes =
            discoverResponse.feedConfig?.feedsPart?.hashtagCodes.orEmpty()
        if (hashtagCodes.isEmpty()) return
        val topHashtagCodes = arrayListOf<String>()
        // With more than ten codes, only codes whose hashtag has a non-empty attributeList count,
        // up to ten, in list order. For example, 12 codes of which 3 have no attributes give 9
        // picks. With ten or fewer, every code is taken without that check.
        if (hashtagCodes.size > 10) {
            // only tags that actually have content, at most 10
            hashtagCodes.forEach { code ->
                val hashtag = discoverResponse.feedList?.hashtags?.get(code)
                if (!hashtag?.attributeList.isNullOrEmpty() && topHashtagCodes.size < 10) {
                    topHashtagCodes.add(code)
                }
            }
        } else {
            hashtagCodes.take(10).forEach {
                topHashtagCodes.add(it)
            }
        }
        topicDataPreLoad(contentPoolCode, viewModel, composite, topHashtagCodes)
    }

    fun collectPreload(
        contentPoolCode: String,
        viewModel: NewDiscoverViewModel,
        composite: CompositeDisposable,
        discoverResponse: DiscoverResponse
    ) {
        // The collect feed is only preloaded for a logged-in user.
        if (!UserServiceHelper.isLogin()) return
        val dataPreLoader =
            PreloadDataManager.getDataPreLoader(100)
        // Cleared before loading so a reader never sees the previous run's response while the new
        // fetch is pending.
        dataPreLoader.data = null
        dataPreLoader.loadData(object : DataPreLoader.IDataPreLoaderListener {
            override fun onLoadData() {
                // Resets paging so the preload always fetches the first page.
                viewModel.currentPage = 1
                val disposable = viewModel.fetchFeedList(
                    contentPoolCode,
                    FeedSortForServiceType.SORT_TIME.value,
                    type = "collect"
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        // Builds a copy of the incoming response with its feedList replaced by the
                        // fetched list, and stores the copy as the loader's data.
                        val discoverResponsePreLoaded =
                            DiscoverResponse(
                                discoverResponse.feedConfig,
                                discoverResponse.feedList,
                                false,
                                discoverResponse.contentPoolCode
                            )
                        discoverResponsePreLoaded.feedList = it
                        dataPreLoader.data = discoverResponsePreLoaded
                        dataPreLoader.loadState = DataPreLoader.LOADED_SUCCESS
                        dataPreLoader.mDataPreLoaderResultListener?.onCompleted()
                    }
                    .doOnError {
                        dataPreLoader.data = null
                        dataPreLoader.loadState = DataPreLoader.LOADED_FAIL
                        dataPreLoader.mDataPreLoaderResultListener?.onCompleted()
                    }
                    .subscribe(Functions.emptyConsumer(), {
                        RxAction.errorPrint("NewDiscoverFragment requestHashTagAndFeedListData ").accept(it)
                    })
                composite.add(disposable)
            }
        })
    }

    fun reloadPreload(
        contentPoolCode: String,
        viewModel: NewDiscoverViewModel,
        composite: CompositeDisposable,
        discoverResponse: DiscoverResponse
    ) {
        // Cleared before refetching so topic entries from an earlier load don't survive a reload.
        topicCache.clear()
        preloadTopTags(contentPoolCode, viewModel, composite, discoverResponse)
        if (UserServiceHelper.isLogin() && !preloaded) {
            collectPreload(contentPoolCode, viewModel, composite, discoverResponse)
        }
    }

    fun topicDataPreLoad(
        contentPoolCode: String,
        viewModel: NewDiscoverViewModel,
        composite: CompositeDisposable,
        tagCodeList: List<String>
    ) {
        tagCodeList.forEach { tagCode ->
            val dataPreLoader =
                PreloadDataManager.getDataPreLoader(tagCode.hashCode())
            dataPreLoader.loadData(object : DataPreLoader.IDataPreLoaderListener {
                override fun onLoadData() {
                    val disposable = viewModel.fetchFeedList(
                        contentPoolCode,
                        FeedSortForServiceType.SORT_TIME.value,
                        mutableListOf(tagCode)
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext {
                            // Unlike the collect preload, the loader's data is not set here; the
                            // result is read from topicCache under this key.
                            topicCache["${tagCode}_${FeedSortForServiceType.SORT_TIME.value}"] =
                                Pair(System.currentTimeMillis(), it)
                            dataPreLoader.loadState = DataPreLoader.LOADED_SUCCESS
                            dataPreLoader.mDataPreLoaderResultListener?.onCompleted()
                        }
                        .doOnError {
                            dataPreLoader.data = null
                            dataPreLoader.loadState = DataPreLoader.LOADED_FAIL
                            dataPreLoader.mDataPreLoaderResultListener?.onCompleted()
                        }
                        .subscribe(Functions.emptyConsumer(), {
                            RxAction.errorPrint("NewDiscoverFragment requestHashTagAndFeedListData ").accept(it)
                        })
                    composite.add(disposable)
                }
            })
        }
    }

    /**
     * @return true:updateSuccess
     */
    fun updateBehaviorState(
        contentCode: String,
        isLiked: Boolean,
        isFavorite: Boolean
    ): Boolean {
        // Counts change only when a flag actually flips, so repeating a call doesn't double-count.
        // For example, likeNum 5 with isLiked false becomes 6 on isLiked=true and stays 6 if
        // called again with true.
        val behaviorEntity = behaviorEntities[contentCode]
        if (behaviorEntity != null) {
            if (behaviorEntity.isLiked != isLiked) {
                behaviorEntity.isLiked = isLiked
                if (behaviorEntity.isLiked) behaviorEntity.likeNum++ else behaviorEntity.likeNum--
            }
            if (behaviorEntity.isCollected != isFavorite) {
                behaviorEntity.isCollected = isFavorite
                if (behaviorEntity.isCollected) behaviorEntity.collectNum++ else behaviorEntity.collectNum--
            }
        }
        // After the update above, isCollected always equals isFavorite for an existing entry, so
        // the result is true exactly when contentCode has a cached entry.
        return behaviorEntity != null && behaviorEntity.isCollected == isFavorite
    }

    fun cacheBehaviors(response: FeedListResponse?) {
        // Contents without a contentCode are skipped, and a later response overwrites an earlier
        // entry with the same code. Missing behavior fields default to false and 0.
        response?.mallContents?.forEach { content ->
            content.contentCode?.apply {
                val entity = BottomEntity()
                entity.contentCode = content.contentCode
                entity.isLiked = content.contentBehavior?.whetherLike ?: false
                entity.likeNum =
                    content.contentBehavior?.likeNumber?.toLong() ?: 0L
                entity.isCollected = content.contentBehavior?.whetherCollect ?: false
                entity.collectNum =
                    content.contentBehavior?.collectNumber?.toLong() ?: 0L
                behaviorEntities[this] = entity
            }
        }
    }
}
