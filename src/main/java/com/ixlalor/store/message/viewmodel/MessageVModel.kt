/*
 * Wraps three message endpoints as Observables that fetch on the io scheduler and deliver on the
 * main thread. Category results are also cached in a list that getMessages hands out directly,
 * while list pages are flattened from grouped responses into one list of display rows. Nothing is
 * requested until the caller subscribes.
 */
package com.ixlalor.store.message.viewmodel

import com.heytap.store.base.core.rx.RxFilter
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.message.api.MessageService
import com.ixlalor.store.message.data.MessageCategoryResponse
import com.ixlalor.store.message.data.MessageResponse
import com.ixlalor.store.message.enums.MessageStyle
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MessageVModel : BaseViewModel() {
    /**
     * Holds the categories from the latest fetchMessages result and is changed only when that map
     * step runs.
     */
    private val messages = arrayListOf<MessageCategoryResponse>()

    fun fetchMessages(): Observable<List<MessageCategoryResponse>?> {
        return RetrofitManager.createService(MessageService::class.java)
                .getMessageCategory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxFilter.commonProcessor())
                .map {
                    // Clearing first makes the cache mirror only the latest response. A null data
                    // leaves it empty, while null still reaches subscribers.
                    messages.clear()
                    val data = it.data
                    if (data != null) {
                        messages.addAll(data)
                    }
                    it.data
                }
    }

    /**
     * Returns the cache itself, so later fetches change the list that callers already hold.
     */
    fun getMessages(): ArrayList<MessageCategoryResponse> {
        return messages
    }


    fun fetchMessageListPage(categoryId: String, page: Int): Observable<List<MessageResponse>> {
        return RetrofitManager.createService(MessageService::class.java)
                .getMessageListNew(AppServiceHelper.createParameters("categoryId" to categoryId, "currentPage" to page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    val list = arrayListOf<MessageResponse>()

                    // For example, page 1 with groups A (titled, two messages) and B (untitled,
                    // one message) gives [A header, a1, a2, b1], while page 2 gives [a1, a2, b1]
                    // with no headers.
                    it.data?.forEach { group ->

                        if (page == 1 && !group.moduleTitle.isNullOrEmpty()) {
                            val item = MessageResponse()

                            item.moduleTitle = group.moduleTitle
                            item.style = MessageStyle.TITLE.value

                            list.add(item)
                        }

                        group.messages?.forEach { word ->
                            word.moduleTitle = group.moduleTitle.orEmpty()
                            word.style = group.style

                            list.add(word)
                        }
                    }
                    // A null data yields an empty list, not null.
                    return@map list
                }
    }

    /**
     * Sends the one id under the messageIds parameter and emits the response's data.
     */
    fun markMessageRead(messageId: String): Observable<Any?> {
        return RetrofitManager.createService(MessageService::class.java)
                .setMessageRead(AppServiceHelper.createParameters("messageIds" to messageId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    it.data
                }
    }

}
