package com.oplus.nearx.track.internal.remoteconfig

/**
 * The tracker's cloud config products of an app id: its event blacklist and its event rules. Their ids start with
 * "compass_", the prefix the upload gateway's config versions are matched by.
 */
object CloudProductInfoHelper {

    fun getBlackListProductInfo(appId: Long, isTest: Boolean): CloudProductInfo =
        "compass_black_$appId".let { CloudProductInfo(it, it, isTest) }

    fun getEventRuleProductInfo(appId: Long, isTest: Boolean): CloudProductInfo =
        "compass_rule_$appId".let { CloudProductInfo(it, it, isTest) }
}
