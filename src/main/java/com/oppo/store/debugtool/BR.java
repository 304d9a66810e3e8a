/*
 * Declares an empty public class with no fields or methods.
 */
package com.oppo.store.debugtool;

public class BR {
}
