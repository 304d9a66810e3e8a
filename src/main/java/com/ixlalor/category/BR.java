/*
 * Empty class in this package that declares no fields or methods.
 */
package com.ixlalor.category;

public class BR {
}
