package com.ixlalor.environment.bean

/**
 * Shape of the asset JSON; its environments seed the switcher list.
 */
data class ModuleBean(var alias: String?, var environments: MutableList<EnvironmentBean>, var name: String?)
