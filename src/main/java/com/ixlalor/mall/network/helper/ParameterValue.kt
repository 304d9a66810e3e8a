/*
 * Declares an empty singleton object in this package, with no members.
 */
package com.ixlalor.mall.network.helper

object ParameterValue
