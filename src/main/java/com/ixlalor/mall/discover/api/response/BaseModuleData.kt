/*
 * Abstract Parcelable base type that module data classes can extend.
 */
package com.ixlalor.mall.discover.api.response

import android.os.Parcelable

abstract class BaseModuleData : Parcelable
