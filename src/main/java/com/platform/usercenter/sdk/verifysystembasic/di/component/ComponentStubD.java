/*
 * Abstract class with no fields, methods or constructors.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.component;

public abstract class ComponentStubD {
}
