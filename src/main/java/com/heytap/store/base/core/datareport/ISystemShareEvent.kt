package com.heytap.store.base.core.datareport

import android.content.ComponentName

/**
 * Share sheet callbacks; the chosen component may be null.
 */
interface ISystemShareEvent {
  /**
   * @param share 分享面板展示结果
   */
  fun panelShowResult(share: Boolean)

  /**
   * @param componentName 底部系统分享选择组件ComponentName
   */
  fun onItemClick(componentName: ComponentName?)
}
