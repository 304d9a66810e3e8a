/*
 * Maps each in-app destination to an action string under com.ixlalor.mall.action, read through the
 * action property. The suffix does not always match the constant name, as SETTING and NEW_MESSAGES
 * show.
 */
package com.ixlalor.mall.bean

enum class AppActionUri(val action: String) {
    MAIN("com.ixlalor.mall.action.main"),

    TOPIC("com.ixlalor.mall.action.topic"),

    ADDRESS("com.ixlalor.mall.action.address"),

    CART("com.ixlalor.mall.action.cart"),

    NEW_MESSAGES("com.ixlalor.mall.action.new.message"),

    COUNTRY("com.ixlalor.mall.action.country"),

    SETTING("com.ixlalor.mall.action.settings"),

    WEB("com.ixlalor.mall.action.web"),

    FEEDBACK("com.ixlalor.mall.action.feedback"),

    WHATSAPP("com.ixlalor.mall.action.whatsapp"),

    CALL_PHONE("com.ixlalor.mall.action.callphone"),

    CATEGORY("com.ixlalor.mall.action.category"),

    SYSTEM_NOTIFICATION("com.ixlalor.mall.action.notification"),
}
