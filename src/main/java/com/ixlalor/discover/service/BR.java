/*
 * Declares an empty public class with no fields or methods.
 */
package com.ixlalor.discover.service;

public class BR {
}
