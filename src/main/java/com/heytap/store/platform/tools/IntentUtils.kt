package com.heytap.store.platform.tools

import android.content.Intent
import android.net.Uri

/** Ready-made intents. */
object IntentUtils {

    @JvmStatic
    fun getDialIntent(phoneNumber: String?): Intent =
        Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phoneNumber ?: ""))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    @JvmStatic
    fun getShareTextIntent(content: String?): Intent {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, content)
        return Intent.createChooser(intent, "").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
