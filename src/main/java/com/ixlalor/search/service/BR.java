/*
 * Empty class with no fields, methods or initializers.
 */
package com.ixlalor.search.service;

public class BR {
}
