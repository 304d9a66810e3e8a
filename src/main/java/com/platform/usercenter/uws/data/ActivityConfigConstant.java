/*
 * Empty class in the uws data package that declares no fields or methods.
 */
package com.platform.usercenter.uws.data;

public class ActivityConfigConstant {
}
