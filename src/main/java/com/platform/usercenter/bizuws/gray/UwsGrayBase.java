/*
 * Empty abstract type with no members or behavior of its own.
 */
package com.platform.usercenter.bizuws.gray;

public abstract class UwsGrayBase {
}
