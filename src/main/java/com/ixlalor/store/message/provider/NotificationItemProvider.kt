/*
 * Renders one notification row in the message list. convert copies a MessageResponse into a new
 * NotificationIEntity, hands it to the bound notification view and sets a click handler. A click
 * runs the item's action, lowers the unread count if the row was unread, marks the entity read,
 * posts a read event carrying categoryId, redraws the row and logs analytics. Server-backed items
 * are then marked read through MessageVModel. Customized local items instead store a flag in
 * EasyDataStore when their title matches a known local string. onViewHolderCreated must attach the
 * data binding before convert looks it up.
 */
package com.ixlalor.store.message.provider

import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter
import com.ixlalor.store.base.component.message.NotificationIEntity
import com.ixlalor.store.base.component.message.ReadType
import com.ixlalor.store.datastore.EasyDataStore
import com.ixlalor.store.message.R
import com.ixlalor.store.message.data.MessageCategoryResponse
import com.ixlalor.store.message.data.MessageResponse
import com.ixlalor.store.message.databinding.ItemNotificationMessageBinding
import com.ixlalor.store.message.enums.MessageStyle
import com.ixlalor.store.message.fragment.MessageEventData
import com.ixlalor.store.message.helper.MessageHelper
import com.ixlalor.store.message.util.DateUtil
import com.ixlalor.store.message.viewmodel.MessageVModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions

/**
 * categoryId is used only in the read event; messageCategoryResponse only supplies the category
 * name for analytics and may be null.
 */
class NotificationItemProvider(
    private val categoryId: String,
    private val messageVModel: MessageVModel,
    private val messageCategoryResponse: MessageCategoryResponse?
) : BaseItemProvider<MessageResponse>() {
    override val layoutId: Int by lazy { R.layout.item_notification_message }

    override fun convert(
        helper: BaseViewHolder,
        item: MessageResponse
    ) {
        // Returns the binding attached in onViewHolderCreated, or null if none was attached; every
        // use below is null-safe, so the row is then left empty.
        val binding = DataBindingUtil.getBinding<ItemNotificationMessageBinding>(helper.itemView)
        // A fresh entity is built on every bind, so status changed in the click handler lasts only
        // until the row is bound again.
        val entity = NotificationIEntity()
        entity.setMessageId(item.messageId)
        entity.setCreateTime(item.createTime)
        entity.setContent(item.content)
        entity.setStatus(item.status)
        entity.getImage().setImageType(item.image?.imageType)
        entity.getImage().setImageUrl(item.image?.imageUrl)
        entity.getImage().setCount(item.image?.count)
        entity.getImage().setSceneType(item.image?.sceneType)
        entity.setTitle(item.title)
        // Items under a module title hide their date
        if (!item.moduleTitle.isNullOrEmpty()) {
            entity.setShowData(false)
        }
        // A null createTime leaves showTime null instead of being formatted.
        entity.setShowTime(item.createTime?.let { DateUtil.formatTimeAgo(it) })
        entity.setImgDrawable(item.imgDrawable)
        entity.setCustomizeData(item.isCustomizeData)
        // Only customized items that carry a drawable get it set directly as the background of the
        // iv_cover view inside the notification item.
        if (entity.isCustomizeData()) {
            item.imgDrawable?.let {
                binding?.notificationItem?.findViewById<ImageView>(
                    com.ixlalor.store.base.component.R.id.iv_cover
                )?.let { notificationImgView ->
                    ImageBindingAdapter.bindBackgroundResource(notificationImgView, it)
                }
            }
        }
        binding?.notificationItem?.setData(entity)
        binding?.notificationItem?.setOnClickListener { view ->
            AppServiceHelper.actionResponse(
                item.action, helper.itemView.context
            )
            // This check runs before the status is set to READ below, so repeated clicks on the
            // same bound row lower the unread count only once.
            if (entity.getStatus() == ReadType.UNREAD.value) {
                MessageHelper.instance.decreaseUnreadCount()
            }
            entity.setStatus(ReadType.READ.value)

            // A null message id is sent as an empty string, so listeners always receive a non-null
            // id.
            RxBus.get().sendEvent(
                "message_read_event",
                MessageEventData(categoryId, entity.getMessageId() ?: "")
            )

            // Setting the data again redraws the row in its read state.
            binding?.notificationItem?.setData(entity)
            trackClick(helper.adapterPosition, item.title, entity.isCustomizeData())
            // Only non-customized items reach the server; the emitted result is discarded and
            // errors are printed under the "setMessageRead" tag.
            if (!entity.isCustomizeData()) {
                messageVModel.markMessageRead(item.messageId ?: "")
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(::consumeResult)
                    .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("setMessageRead"))
            } else {
                // Locally built notifications remember that they were read
                if (entity.getTitle() == AppServiceHelper.getLocalString()?.stayConnected) {
                    // Both title checks run independently, and each writes 1 under its own key
                    // when its title matches.
                    EasyDataStore.putInt(
                        "stay_connected_status",
                        1
                    )
                }
                if (entity.getTitle() == AppServiceHelper.getLocalString()?.switchCountryNotifacationTitle) {
                    EasyDataStore.putInt(
                        "switch_country_status",
                        1
                    )
                }
            }
        }


    }

    private fun consumeResult(ignored: Any?) {}

    /**
     * Customized items are logged against the Message screen with function_name. Other items are
     * logged against the Notification screen with a button_name made from the category name and
     * the adapter position, e.g. category "Orders" at position 3 gives "Orders + 3".
     */
    private fun trackClick(position: Int, title: String?, isCustomizeData: Boolean) {
        if (isCustomizeData) {
            AnalyticsHelper.onEvent(
                event = "notification_click",
                params = mapOf(
                    "current_screen" to "Message",
                    "function_name" to (title ?: ""),
                    "firebase_screen_class" to "MessageActivity"
                )
            )

        } else {
            AnalyticsHelper.onEvent(
                event = "notification_click",
                params = mapOf(
                    "current_screen" to "Notification",
                    "button_name" to "${messageCategoryResponse?.categoryName} + $position",
                    "title" to (title ?: "")
                )
            )
        }
    }

    /**
     * Attaching the binding here is what lets getBinding in convert find
     * ItemNotificationMessageBinding.
     */
    override fun onViewHolderCreated(
        viewHolder: BaseViewHolder,
        viewType: Int
    ) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override val itemViewType: Int by lazy { MessageStyle.NOTIFICATION.value }
}
