/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.ixlalor.store.base.component.dialog;

public abstract class DialogBase {
}
