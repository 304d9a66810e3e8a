/*
 * Renders one promotion row. convert copies a MessageResponse into a new NotificationIEntity,
 * passes it to the bound promotion view and sets a click handler. A click runs the item's action
 * and lowers the unread count if the entity was unread. It then asks MessageVModel to mark the
 * message read on the server, switches the entity to READ, redraws the row and logs a
 * notification_click event. Unlike the notification rows, each click sends the server request and
 * no read event is posted.
 */
package com.ixlalor.store.message.provider

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.rx.RxAction
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.message.NotificationIEntity
import com.ixlalor.store.base.component.message.ReadType
import com.ixlalor.store.message.R
import com.ixlalor.store.message.data.MessageCategoryResponse
import com.ixlalor.store.message.data.MessageResponse
import com.ixlalor.store.message.databinding.ItemPromotionMessageBinding
import com.ixlalor.store.message.enums.MessageStyle
import com.ixlalor.store.message.helper.MessageHelper
import com.ixlalor.store.message.util.DateUtil
import com.ixlalor.store.message.viewmodel.MessageVModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions

class PromotionItemProvider(
    private val messageVModel: MessageVModel,
    private val messageCategoryResponse: MessageCategoryResponse?
) : BaseItemProvider<MessageResponse>() {
    override val layoutId: Int by lazy { R.layout.item_promotion_message }

    override fun convert(
        helper: BaseViewHolder,
        item: MessageResponse
    ) {
        // Null unless onViewHolderCreated attached a binding to this view.
        val binding = DataBindingUtil.getBinding<ItemPromotionMessageBinding>(helper.itemView)
        val entity = NotificationIEntity()
        entity.setCreateTime(item.createTime)
        entity.setContent(item.content)
        entity.setStatus(item.status)
        entity.getImage().setImageType(item.image?.imageType)
        entity.getImage().setImageUrl(item.image?.imageUrl)
        entity.getImage().setCount(item.image?.count)
        entity.getImage().setSceneType(item.image?.sceneType)
        entity.setTitle(item.title)
        // The date shows unless style is exactly 0: null gives true, 1 gives true, and 0 gives
        // false.
        entity.setShowData((item.style == null || item.style != 0))
        entity.setShowTime(item.createTime?.let { DateUtil.formatTimeAgo(it) })
        binding?.promotionItem?.setData(entity)
        binding?.promotionItem?.setOnClickListener { view ->
            AppServiceHelper.actionResponse(
                item.action, helper.itemView.context
            )
            // Checked before the status is set to READ at the end of this handler, so the count
            // drops only on the first click while this binding lasts.
            if (entity.getStatus() == ReadType.UNREAD.value) {
                MessageHelper.instance.decreaseUnreadCount()
            }
            // The server request is sent before the local status changes. A null id is sent as an
            // empty string, the result is discarded, and errors are printed under the
            // "setMessageRead" tag.
            messageVModel.markMessageRead(item.messageId ?: "")
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(::consumeResult)
                .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("setMessageRead"))
            entity.setStatus(ReadType.READ.value)
            // Setting the data again redraws the row in its read state.
            binding.promotionItem.setData(entity)
            trackPromotionClick(helper.adapterPosition, item.title)
        }
    }


    private fun consumeResult(ignored: Any?) {}

    /**
     * button_name joins the category name and the adapter position, e.g. category "Deals" at
     * position 2 gives "Deals + 2".
     */
    private fun trackPromotionClick(position: Int, title: String?) {
        AnalyticsHelper.onEvent(
            event = "notification_click",
            params = mapOf(
                "current_screen" to "Notification",
                "button_name" to "${messageCategoryResponse?.categoryName} + $position",
                "title" to (title ?: "")
            )
        )
    }

    /**
     * Attaching the binding here is what lets getBinding in convert return
     * ItemPromotionMessageBinding.
     */
    override fun onViewHolderCreated(
        viewHolder: BaseViewHolder,
        viewType: Int
    ) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override val itemViewType: Int by lazy { MessageStyle.PROMOTION.value }
}
