/*
 * An empty class with no members, fields or methods at all.
 */
package com.ixlalor.store.react.store;

public class BR {
}
