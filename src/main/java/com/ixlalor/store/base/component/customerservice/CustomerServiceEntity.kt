/*
 * Data for one customer-service card. With status 0, CustomerServiceView shows greetings and
 * btnText exactly as given.
 */
package com.ixlalor.store.base.component.customerservice

data class CustomerServiceEntity(
  val csUrl: String? = "",
  val csName: String? = "",
  val csDesc: String? = "",
  val greetings: String? = "",
  val btnText: String? = "",
  val link: String? = "",
  val status: Int = 0,
  val rating: Float = 0F,
  var clickCallback: (() -> Unit)? = null

)
