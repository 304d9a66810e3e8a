package com.heytap.store.web.utils

import com.heytap.store.web.entity.PackageStatus

object MatchUtils {
    fun matchesStatus(countryCode: String, versionCode: Int, status: PackageStatus?): Boolean {
        if (status == null) {
            return false // 若无对应 PackageStatus，默认不满足
        }

        // 2. 提取 PackageStatus 中的目标配置（避免重复访问属性）
        val targetCountryCodes = status.countryCodes
        val targetExcludeVersionCodes = status.excludeVersionCodes

        // 3. 优先判断国家编码匹配（不区分大小写）
        val hasMatchingCountry = targetCountryCodes?.any { country ->
            country.equals(countryCode, ignoreCase = true)
        } ?: false // 若国家编码列表为 null，默认不满足

        // A null country list never matches. The exclusion list is checked only after the country
        // matches.
        if (!hasMatchingCountry) {
            return false // 国家编码不匹配，直接返回 false
        }

        // 4. 若国家编码匹配，再判断版本编码是否在排除列表中（若存在排除列表）
        // 逻辑：若排除列表存在、不为 null 且包含当前版本 → 不满足；其他情况 → 满足
        val isVersionExcluded = targetExcludeVersionCodes?.firstOrNull { it == versionCode } != null

        // A null exclusion list excludes nothing. Example: codes [CN], exclude [5], version 5
        // gives false.
        return !isVersionExcluded // 版本未被排除，返回 true；被排除则返回 false
    }
}
