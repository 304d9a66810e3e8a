/*
 * Display model for one message row; the click callback defaults to null.
 */
package com.ixlalor.store.message.data

data class SpreadMessageEntity(
  val date: String?,
  val cover: String?,
  val title: String?,
  val content: String?,
  var clickCallback: (() -> Unit)? = null
)
