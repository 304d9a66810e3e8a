/*
 * Holds the display data for one message entry behind explicit getters and setters on private
 * properties. Every property has a default, so the no-argument form that the item views start from
 * is valid. Because this is a data class, equality and hashing cover every constructor property,
 * including the display flags that NotificationItemView changes while binding.
 */
package com.ixlalor.store.base.component.message

data class NotificationIEntity(
    private var title: String? = "",
    private var createTime: Long? = 0L,
    private var showTime: String? = "",
    private var content: String? = "",
    private var status: Int? = 0,
    private var image: Image = Image(),
    private var isShowData: Boolean = true,
    private var moduleTitle: String? = "",
    private var isShowOrder: Boolean = false,
    private var isShowRefund: Boolean = false,
    private var imgDrawable: Int? = 0,
    private var isCustomizeData: Boolean = false,
    private var messageId: String? = ","
) {
    fun getTitle(): String? {
        return this.title
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun getShowTime(): String? {
        return this.showTime
    }

    fun setShowTime(showTime: String?) {
        this.showTime = showTime
    }

    fun getContent(): String? {
        return this.content
    }

    fun setContent(content: String?) {
        this.content = content
    }

    fun getStatus(): Int? {
        return this.status
    }

    fun setStatus(status: Int?) {
        this.status = status
    }

    /**
     * Returns the held Image itself, so any change made through it alters this entity.
     */
    fun getImage(): Image {
        return this.image
    }

    /**
     * Defaults to true, unlike the order and refund flags.
     */
    fun isShowData(): Boolean {
        return this.isShowData
    }

    fun setShowData(isShowData: Boolean) {
        this.isShowData = isShowData
    }

    /**
     * Starts false. NotificationItemView sets this flag and the refund flag to true from the image
     * data, but never sets them back to false.
     */
    fun isShowOrder(): Boolean {
        return this.isShowOrder
    }

    fun setShowOrder(isShowOrder: Boolean) {
        this.isShowOrder = isShowOrder
    }

    fun isShowRefund(): Boolean {
        return this.isShowRefund
    }

    fun setShowRefund(isShowRefund: Boolean) {
        this.isShowRefund = isShowRefund
    }

    fun getMessageId(): String? {
        return this.messageId
    }

    fun setMessageId(messageId: String?) {
        this.messageId = messageId
    }

    fun setCreateTime(createTime: Long?) {
        this.createTime = createTime
    }

    fun setImgDrawable(imgDrawable: Int?) {
        this.imgDrawable = imgDrawable
    }

    fun setCustomizeData(customizeData: Boolean) {
        this.isCustomizeData = customizeData
    }

    fun isCustomizeData(): Boolean {
        return this.isCustomizeData
    }
}
