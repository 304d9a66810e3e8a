/*
 * Immutable tab selection state: position index plus a switched flag.
 */
package com.ixlalor.mall.util

/**
 * <p>选项卡数据实体类</p>
 */
data class TapEntity(val index: Int, val isSwitched: Boolean) {
    override fun toString(): String {
        return "TapEntity(index=$index, switched=$isSwitched)"
    }
}
