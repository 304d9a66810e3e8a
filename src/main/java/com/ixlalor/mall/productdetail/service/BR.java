/*
 * An empty class: it declares no fields or methods for callers to use.
 */
package com.ixlalor.mall.productdetail.service;

public class BR {
}
