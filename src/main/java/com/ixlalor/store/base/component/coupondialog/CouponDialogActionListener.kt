/*
 * Callback that receives a CouponDialogEntity through onClick.
 */
package com.ixlalor.store.base.component.coupondialog

interface CouponDialogActionListener {
  fun onClick(data: CouponDialogEntity)
}
