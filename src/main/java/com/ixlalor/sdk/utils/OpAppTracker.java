/*
 * Holds only an empty private nested class and has no behaviour.
 */
package com.ixlalor.sdk.utils;

public class OpAppTracker
{
    private static class MyLog {
    }
}
