/*
 * Loads one category's messages page by page, using the last seen message id as a cursor, and
 * marks messages read. Each list request builds its body from categoryId plus the cursor, delivers
 * results to the listener on the main thread, and calls onFinally when the stream ends.
 * reloadMessages resets the cursor to fetch the first page, while loadNextPage keeps it. Marking a
 * message read broadcasts an RxBus event afterwards.
 */
package com.ixlalor.store.message.viewmodel

import com.heytap.store.base.core.bean.HttpMallResponse
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.message.api.MessageService
import com.ixlalor.store.message.listener.IMessageListResp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import kotlin.Pair

//消息和消息列表的 viewModel
class ActivityMessageListVModel(
    private val categoryId: String,
    categoryTitle: String,
    categoryLogo: String,
    private val listener: IMessageListResp?
) : BaseViewModel() {

    /**
     * Paging cursor; empty means no page has loaded yet, so the next request fetches the first
     * page.
     */
    private var lastMessageId = ""
    private val disposables = CompositeDisposable()

    private fun requestMessages() {
        RetrofitManager.getApiService(
            MessageService::class.java
        ).getMessageList(bizContent = buildListBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                it.data?.let { data ->
                    // An empty next page leaves the messages already shown in place.
                    if (data.isEmpty() && lastMessageId.isNotEmpty()) return@let
                    // Advance the cursor to the final item, e.g. a page ending in messageId 42
                    // makes the next request send lastMessageId "42".
                    data.lastOrNull()?.let { last -> lastMessageId = last.messageId.toString() }
                    listener?.onLayoutData(data)
                }
            }
            .doFinally {
                listener?.onFinally()
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getMessageCategory"))
            .addTo(disposables)
    }

    private fun buildMessageIdsBody(ids: String): RequestBody {
        return AppServiceHelper.createParameters(
            Pair("messageIds", ids)
        )
    }

    private fun buildListBody(): RequestBody {
        val bodyList = ArrayList<Pair<String, String>>()
        bodyList.add("categoryId" to categoryId)
        // only page from the last loaded message once one is known
        if (lastMessageId.isNotEmpty()) {
            bodyList.add("lastMessageId" to lastMessageId)
        }
        return AppServiceHelper.createParameters(*bodyList.toTypedArray())
    }

    fun loadNextPage() {
        requestMessages()
    }

    fun reloadMessages() {
        // Clearing the cursor before requesting makes buildListBody omit lastMessageId.
        lastMessageId = ""
        requestMessages()
    }

    fun clearDisposables() {
        // After dispose the composite disposes anything added later at once, so call this only
        // when no further requests will be made.
        disposables.dispose()
        disposables.clear()
    }

    private fun notifyCategoryRefresh(response: HttpMallResponse<*>) {
        RxBus.get().sendEvent(
            "rx_event_refresh_message_category",
            Any()
        )
    }

    fun markMessagesRead(messageId: String) {
        RetrofitManager.getApiService(
            MessageService::class.java
        ).setMessageRead(bizContent = buildMessageIdsBody(messageId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Runs only for a successful response; failures are just logged and send no event.
                notifyCategoryRefresh(it)
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getMessageCategory"))
            .addTo(disposables)
    }

}
