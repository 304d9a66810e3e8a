/*
 * Empty abstract base type for data beans; declares no members.
 */
package com.ixlalor.membership.sdk.data.bean;

public abstract class BaseBean {
}
