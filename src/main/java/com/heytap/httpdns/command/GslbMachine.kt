/*
 * Filters one header's commands for a single host against the last applied host and global
 * versions, keeping only those the handler should run. Commands go in through addCommand in
 * ascending version order, then the two getters return copies of the kept lists.
 */
package com.heytap.httpdns.command

class GslbMachine(
    private var hostVersion: Long,
    private var globalVersion: Long,
    private val host: String,
    private var lastOpenHttpDns: Boolean
) {
    private val hostCommands = mutableListOf<CommandInfo>()
    private val globalCommands = mutableListOf<CommandInfo>()

    /**
     * Command 5 is checked against globalVersion and every other number against hostVersion; a
     * version at or below the mark is dropped, e.g. with hostVersion 4, a version 4 is dropped and
     * a version 5 is kept.
     */
    fun addCommand(commandInfo: CommandInfo) {
        val cmd = commandInfo.cmd
        val version = commandInfo.version
        val args = commandInfo.args

        if (GlsbName.isGlobal(cmd)) {
            if (version <= globalVersion) {
                return
            }
            this.globalVersion = version
        } else {
            if (version <= hostVersion) {
                return
            }
            // Raised before the switch, so a command that is then skipped or has an unknown number
            // still blocks later commands at or below its version.
            this.hostVersion = version
        }

        // 2 turns HTTP DNS off and 6 turns it back on; 1, 3 and 4 are only kept while it is on
        when (cmd) {
            1 -> {
                if (lastOpenHttpDns) {
                    hostCommands.add(CommandInfo(cmd, version, args))
                }
            }
            // Clears pending host commands and stops collecting them, e.g. 1@5, 2@6, 3@7, 6@8, 3@9
            // gives [2@6, 6@8, 3@9].
            2 -> {
                this.lastOpenHttpDns = false
                hostCommands.clear()
                hostCommands.add(CommandInfo(cmd, version, args))
            }
            3 -> {
                if (lastOpenHttpDns) {
                    hostCommands.removeAll { it.cmd == cmd && it.version <= version }
                    hostCommands.add(CommandInfo(cmd, version, args))
                }
            }
            4 -> {
                if (lastOpenHttpDns) {
                    hostCommands.removeAll {
                        it.cmd == cmd && it.version <= version
                    }
                    hostCommands.add(CommandInfo(cmd, version, args))
                }
            }
            5 -> {
                globalCommands.removeAll {
                    it.cmd == cmd && it.version <= version
                }
                globalCommands.add(CommandInfo(cmd, version, args))
            }
            6 -> {
                this.lastOpenHttpDns = true
                hostCommands.add(CommandInfo(cmd, version, args))
            }
        }
    }

    fun getHostCommands(): List<CommandInfo> {
        return this.hostCommands.toList()
    }

    fun getGlobalCommands(): List<CommandInfo> {
        return this.globalCommands.toList()
    }
}
