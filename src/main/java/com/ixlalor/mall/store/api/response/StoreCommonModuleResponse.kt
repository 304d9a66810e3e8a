/*
 * Wraps a module list decoded from the moduleList key and looks up three fixed module ids in it.
 * Each getter scans the list in order and returns the first entry whose moduleId matches, so later
 * duplicates are ignored. A null list, an empty list or no match gives null.
 */
package com.ixlalor.mall.store.api.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreCommonModuleResponse(
    @SerializedName("moduleList")
    private val moduleList: List<ModuleResponse>? = null
): Parcelable {

    /**
     * The empty companion object lets other code declare extension functions on it.
     */
    companion object

    /**
     * 获取登录开机模块内容，moduleId="LOGIN_BOOT_MODULE"
     * */
    fun getLoginBootModule(): ModuleResponse? {
        moduleList?.let {
            for (item in it) {
                if (item.moduleId == "LOGIN_BOOT_MODULE") {
                    return item
                }
            }
        }
        return null
    }

    /**
     * 获取新人专属弹窗内容，moduleId="POPUP_NEWBIE_MODULE"
     * */
    fun getPopupNewbieModule(): ModuleResponse? {
        moduleList?.let {
            for (item in it) {
                if (item.moduleId == "POPUP_NEWBIE_MODULE") {
                    return item
                }
            }
        }
        return null
    }

    /**
     * 获取通用弹窗内容，moduleId="POPUP_MODULE"
     * */
    fun getPopupModule(): ModuleResponse? {
        moduleList?.let {
            for (item in it) {
                if (item.moduleId == "POPUP_MODULE") {
                    return item
                }
            }
        }
        return null
    }

}
