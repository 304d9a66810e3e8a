/*
 * Lists in-app destinations, each paired with an action string. Because value is a var, a change
 * made to it is seen by every user of that constant.
 */
package com.ixlalor.mall.network.response

enum class ActionApp(var value: String) {
    INVITE_FRIEND("com.ixlalor.mall.action.invitefriend"),
    INVITE_CODE("com.ixlalor.mall.action.invitecode"),
    HELP_CENTER("com.ixlalor.mall.action.helpcenter"),
    SETTINGS("com.ixlalor.mall.action.settings"),
    ABOUT_US("com.ixlalor.mall.action.about"),
    SMART_DIAGNOSE("com.ixlalor.mall.action.smartdiagnose"),
    FEEDBACK("com.ixlalor.mall.action.feedback"),
}
