/*
 * Declares no binding variable ids; the class body is empty.
 */
package com.ixlalor.store.react.base;

public class BR {
}
