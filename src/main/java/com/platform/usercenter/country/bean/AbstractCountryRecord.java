/*
 * Abstract base type with no fields or methods of its own.
 */
package com.platform.usercenter.country.bean;

public abstract class AbstractCountryRecord {
}
