/*
 * At start-up, tries to turn off ANGLE's Vulkan use on devices that DeviceUtils.isGooglePixel
 * reports, by setting a system property through reflection. Both initialize and
 * applyVulkanWorkaround catch and log any Exception, so none of them escapes initialize.
 */
package com.ixlalor.mall.context.initializer

import android.annotation.SuppressLint
import android.app.Application
import android.util.Log
import com.heytap.store.base.core.initializer.ApplicationInitializer
import com.heytap.store.base.core.initializer.ApplicationInitializerCreator
import com.ixlalor.mall.util.DeviceUtils

/**
 * Vulkan 崩溃修复初始化器
 */
class SafeRenderApplicationInitializer : ApplicationInitializer {

    companion object : ApplicationInitializerCreator<SafeRenderApplicationInitializer> {
        override fun createInitializer(parameter: Map<*, *>) =
            SafeRenderApplicationInitializer().apply { }
    }

    override fun initialize(application: Application) {
        // This outer catch covers the device check. Failures in the reflective call are already
        // caught inside applyVulkanWorkaround.
        try {
            // Tensor 设备上应用 Vulkan 规避方案
            if (DeviceUtils.isGooglePixel) {
                Log.i("SafeRenderInit", "Detected Google Tensor device, applying Vulkan workaround")
                applyVulkanWorkaround()
            }
        } catch (e: Exception) {
            Log.e("SafeRenderInit", "Failed to apply Vulkan workaround", e)
        }
    }

    /**
     * 禁用 Vulkan 渲染
     */
    @SuppressLint("PrivateApi")
    private fun applyVulkanWorkaround() {
        try {
            // 设置系统属性来禁用 Vulkan
            val setPropertyMethod = Class.forName("android.os.SystemProperties")
                .getMethod("set", String::class.java, String::class.java)
            
            // The static set method is invoked with a null receiver. If the call is refused, the
            // exception goes to the catch below, so the following log only records that an attempt
            // was made.
            setPropertyMethod.invoke(null, "debug.angle.vulkan", "false")
            
            Log.i("SafeRenderInit", "Attempted to disable Vulkan rendering for Tensor device")
        } catch (e: Exception) {
            // 反射失败时记录日志
            Log.w("SafeRenderInit", "Could not set Vulkan workaround via SystemProperties: ${e.message}")
        }
    }
}
