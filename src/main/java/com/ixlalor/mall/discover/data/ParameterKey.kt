package com.ixlalor.mall.discover.data

/**
 * 常用参数
 */
object ParameterKey
