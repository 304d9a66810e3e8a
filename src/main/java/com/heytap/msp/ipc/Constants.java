/*
 * Empty class that declares no constants or members.
 */
package com.heytap.msp.ipc;

public class Constants {
}
