/*
 * Renders a customer-service card whose greeting and button text are chosen from an entity's
 * status code. setData turns the status into text held in two observable fields, then hands the
 * entity to the binding. The layout reads those fields through the view itself, which is set on
 * the binding at construction. The three enums only supply the numeric codes that setData compares
 * against: 1 to 5, 6 to 10 and 11 to 16.
 */
package com.ixlalor.store.base.component.customerservice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.store.service.R
import com.ixlalor.store.service.databinding.ItemCustomerServiceViewBinding

class CustomerServiceView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * The layout observes these fields, so calling set() updates the shown text without rebinding.
   */
  val greetings = ObservableField("")
  val btnText = ObservableField("")

  private val binding: ItemCustomerServiceViewBinding =
    DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_customer_service_view, this, true)
  val enabled = ObservableBoolean(false)

  /**
   * Each constant's value is the raw status code that setData checks, and no code appears in more
   * than one of the three enums.
   */
  enum class ReturnGoods(var `value`: Int) {
    ALREADY_APPLIED(1),
    INSPECTING_IN_SERVICE_CENTER(2),
    INSPECTED_STEP(3),
    REFUND_STEP(4),
    SERVICE_COMPLETED(5);
  }

  enum class Exchange(var `value`: Int) {
    ALREADY_APPLIED(6),
    INSPECTING_IN_SERVICE_CENTER(7),
    INSPECTED_STEP(8),
    NEW_GOODS(9),
    SERVICE_COMPLETED(10);
  }

  enum class Maintain(var `value`: Int) {
    ALREADY_APPLIED(11),
    INSPECTING_IN_SERVICE_CENTER(12),
    UNDER_REPAIR(13),
    FINISH_REPAIR(14),
    SHIPPED_OUT_TO_CUSTOMER(15),
    SERVICE_COMPLETED(16);
  }


  init {
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    // Keeps the existing left, top and right padding and sets only the bottom padding to dp_20.
    this.setPadding(
      paddingLeft,
      paddingTop,
      paddingRight,
      resources.getDimensionPixelOffset(com.ixlalor.store.base.component.R.dimen.dp_20)
    )
    this.setBackgroundColor(ContextCompat.getColor(context, com.ixlalor.store.base.component.R.color.color_2c2c2c))
    // Exposes this view to layout expressions, including its observable fields and invokeCallback.
    binding.setServiceView(this)
  }

  /**
   * Does nothing when function is null, so a null callback is a no-op.
   */
  fun invokeCallback(function: (() -> Unit)?) {
    function?.invoke()
  }

  fun setData(entity: CustomerServiceEntity) {
    // Status 0 uses the entity's own button text, and any other status shows a fixed detail label.
    if (entity.status == 0) {
      btnText.set(entity.btnText)
    } else {
      btnText.set(ResourcesUtils.getString(R.string.str_service_view_detail))
    }
    // Several codes share a string; for example, 2, 7 and 12 all give the received-your-device
    // text. A code outside 0 to 16, such as 17, matches no branch and leaves greetings at its
    // previous value, which is empty on the first call.
    if (entity.status == 0) {
      greetings.set(entity.greetings)
    } else if (entity.status == ReturnGoods.ALREADY_APPLIED.value) {
      greetings.set(ResourcesUtils.getString(R.string.str_service_been_accepted))
    } else if (entity.status == ReturnGoods.INSPECTING_IN_SERVICE_CENTER.value) {
      greetings.set(ResourcesUtils.getString(R.string.str_service_received_your_device))
    } else if (entity.status == ReturnGoods.INSPECTED_STEP.value) {
      greetings.set(ResourcesUtils.getString(R.string.str_service_being_detected))
    } else if (entity.status == ReturnGoods.REFUND_STEP.value) {
      greetings.set(ResourcesUtils.getString(R.string.str_service_been_sent))
    } else if (entity.status == ReturnGoods.SERVICE_COMPLETED.value) {
      greetings.set(ResourcesUtils.getString(R.string.str_service_been_completed))
    } else if (entity.status == Exchange.ALREADY_APPLIED.value) {
      greetings.set(ResourcesUtils.getString(R.string.str_service_been_accepted))
    } else if (entity.status == Exchange.INSPECTING_IN_SERVICE_CENTER.value) {
      greetings.set(ResourcesUtils.getString(R.string.str_service_received_your_device))
    } else if (entity.status == Exchange.INSPECTED_STEP.value) {
      greetings.set(ResourcesUtils.getString(R.string.str_service_being_detected))
    } else if (entity.status == Exchange.NEW_GOODS.value) {
      greetings.set(ResourcesUtils.getString(R.string.str_service_been_packaged))
    } else if (entity.status == Exchange.SERVICE_COMPLETED.value) {
      greetings.set(ResourcesUtils.getString(R.string.str_service_been_completed))
    } else if (entity.status == Maintain.ALREADY_APPLIED.value) {
      greetings.set(ResourcesUtils.getString(R.string.str_service_repair_request))
    } else if (entity.status == Maintain.INSPECTING_IN_SERVICE_CENTER.value) {
      greetings.set(ResourcesUtils.getString(R.string.str_service_received_your_device))
    } else if (entity.status == Maintain.UNDER_REPAIR.value) {
      greetings.set(ResourcesUtils.getString(R.string.str_service_under_repair))
    } else if (entity.status == Maintain.FINISH_REPAIR.value) {
      greetings.set(ResourcesUtils.getString(R.string.str_service_been_repaired))
    } else if (entity.status == Maintain.SHIPPED_OUT_TO_CUSTOMER.value) {
      greetings.set(ResourcesUtils.getString(R.string.str_service_sent_out))
    } else if (entity.status == Maintain.SERVICE_COMPLETED.value) {
      greetings.set(ResourcesUtils.getString(R.string.str_service_been_completed))
    }
    binding.setEntity(entity)
  }

  companion object {

  }
}
