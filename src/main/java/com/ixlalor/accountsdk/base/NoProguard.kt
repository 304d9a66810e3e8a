package com.ixlalor.accountsdk.base

/**
 * Marks classes whose members are reached by reflection or JSON and must keep their names.
 */
interface NoProguard
