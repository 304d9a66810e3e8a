/*
 * Empty class with no fields, methods or initializers.
 */
package com.ixlalor.servicehelper;

public class BR {
}
