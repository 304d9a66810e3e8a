/*
 * Creates the web fragment, passes it with the launching intent to the push landing-page report,
 * and only then adds it into the root container.
 */
package com.ixlalor.mall.webview

import com.heytap.store.base.core.datareport.ReportIntentUtil
import com.heytap.store.platform.tools.FragmentUtils

/**
 *@describe：独立进程的处理实现
 */
class IndependentProcessCommonWebActivity : CommonWebActivity() {

    override fun onCreateActivityFragment() {
        webFragment = createFragment()
        ReportIntentUtil.reportPushMsgLandingPageFragment(intent, webFragment!!)
        webFragment?.let { fragment ->
            FragmentUtils.addFragment(supportFragmentManager, fragment, R.id.root)
        }
    }
}
