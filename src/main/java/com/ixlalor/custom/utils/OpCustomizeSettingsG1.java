/*
 * Subclasses OpCustomizeSettings without adding or overriding any members.
 */
package com.ixlalor.custom.utils;

public class OpCustomizeSettingsG1 extends OpCustomizeSettings {
}
