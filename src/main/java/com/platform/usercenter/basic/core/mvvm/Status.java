/*
 * The three states a Resource can be in; LOADING marks a non-final value.
 */
package com.platform.usercenter.basic.core.mvvm;

public enum Status {
    SUCCESS, ERROR, LOADING
}
