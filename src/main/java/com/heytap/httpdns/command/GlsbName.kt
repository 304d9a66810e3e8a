/*
 * Treats command 5 as the only global command; every other number is host-scoped.
 */
package com.heytap.httpdns.command

/**
 * 全局命令
 */
object GlsbName {
    /**
     * 判断全局命令类型
     */
    fun isGlobal(cmd: Int): Boolean {
        return cmd == 5
    }
}
