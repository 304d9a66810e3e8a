package com.heytap.httpdns.command

/**
 * The format types of command
 */
data class CommandInfo(val cmd: Int, val version: Long, val args: List<String>?)
