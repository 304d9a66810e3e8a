/*
 * Maps the device SIM's operator code to a two-letter carrier type. getOperatorType asks
 * getSimOperator for TelephonyManager.simOperator, which falls back to DEFAULT when empty or
 * failing, then matches the code against the three fixed arrays.
 */
package com.platform.usercenter.account.third.utils

import android.content.Context
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.platform.usercenter.tools.log.UCLogUtil

/**
 * @描述: 获取SIM卡运营商信息
 */
object SimUtils {
    /**
     * 默认
     */
    private const val DEFAULT = "00000"

    //移动
    private val CM_ARR = arrayOf("46000", "46002", "46004", "46007", "46008")

    //联通
    private val CU_ARR = arrayOf("46001", "46006", "46009")

    //电信
    private val CT_ARR = arrayOf("46003", "46005", "46011")

    /**
     * 获取SIM卡信息
     */
    private fun getSimOperator(context: Context): String {
        // Any exception, such as a failed cast of the system service, is logged and ends in
        // DEFAULT.
        try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val simNum = telephonyManager.simOperator
            if (!TextUtils.isEmpty(simNum)) {
                return simNum
            }
        } catch (e: Exception) {
            UCLogUtil.e(e)
        }
        return DEFAULT
    }

    /**
     * 获取运营商类型
     *
     * @return CM=移动，CU=联通，CT=电信,UN=未知
     */
    fun getOperatorType(context: Context): String {
        val simNum = getSimOperator(context)
        // DEFAULT marks no usable code and maps straight to UN.
        if (TextUtils.equals(DEFAULT, simNum)) {
            return "UN"
        }
        // No code appears in two arrays, so the order of these checks doesn't change the result.
        for (num in CT_ARR) {
            if (simNum == num) {
                return "CT"
            }
        }
        for (num in CM_ARR) {
            if (simNum == num) {
                return "CM"
            }
        }
        for (num in CU_ARR) {
            if (simNum == num) {
                return "CU"
            }
        }
        return "UN"
    }
}
