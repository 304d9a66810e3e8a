/*
 * Marks the app module for data binding with an empty annotated class.
 */
package com.ixlalor.mall;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
}
