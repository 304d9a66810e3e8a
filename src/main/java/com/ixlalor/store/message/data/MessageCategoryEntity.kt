/*
 * Display model for one category row, including its click action.
 */
package com.ixlalor.store.message.data

data class MessageCategoryEntity (
  val icon: String?,
  val isNewMessage: Boolean,
  val date: String?,
  val title: String?,
  val content: String?,
  var clickCallback: (() -> Unit)?
)
