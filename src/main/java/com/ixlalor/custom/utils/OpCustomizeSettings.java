package com.ixlalor.custom.utils;

/** The base of the customize-settings generations (G1, G2); it holds no settings of its own. */
public class OpCustomizeSettings {
}
