package com.heytap.webpro.common.exception;

/**
 * 链接不位于白名单的异常
 */
public class NotWhiteListException extends Exception {
}
