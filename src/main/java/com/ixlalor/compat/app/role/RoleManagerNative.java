/*
 * Declares an empty class that @RequiresApi marks for lint as usable only from API level 29.
 */
package com.ixlalor.compat.app.role;

import androidx.annotation.RequiresApi;

@RequiresApi(api = 29)
public class RoleManagerNative {
}
