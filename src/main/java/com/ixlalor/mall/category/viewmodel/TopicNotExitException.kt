/*
 * Unchecked exception raised without a message or cause.
 */
package com.ixlalor.mall.category.viewmodel

class TopicNotExitException : RuntimeException() {
    private lateinit var errCode: String
    private lateinit var errMsg: String
}
