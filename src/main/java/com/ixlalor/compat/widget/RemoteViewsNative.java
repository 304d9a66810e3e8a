/*
 * Declares an empty public class without fields, methods or initialization.
 */
package com.ixlalor.compat.widget;

public class RemoteViewsNative{
}
