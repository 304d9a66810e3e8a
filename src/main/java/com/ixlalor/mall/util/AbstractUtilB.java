/*
 * Empty abstract class with no members; it cannot be instantiated directly.
 */
package com.ixlalor.mall.util;

public abstract class AbstractUtilB {
}
