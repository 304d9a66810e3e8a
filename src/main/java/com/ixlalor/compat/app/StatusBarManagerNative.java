/*
 * Exposes status-bar flag constants set in a static initializer. Both branches assign identical
 * values, so the results do not depend on SDK level or Utils.isSupported().
 */
package com.ixlalor.compat.app;

import android.os.Build;

import com.ixlalor.utils.Utils;

public class StatusBarManagerNative {
  public static int flagBit16;
  
  public static int flagBit21;
  
  public static int flagBit22;
  
  public static int flagBit24;
  
  public static int flagNone;
  
  static {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Utils.isSupported()) {
      // Each flag is a single bit: 2097152 is 1<<21, 16777216 is 1<<24, 4194304 is 1<<22, and
      // 65536 is 1<<16.
      flagBit21 = 2097152;
      flagBit24 = 16777216;
      flagBit22 = 4194304;
      flagBit16 = 65536;
      flagNone = 0;
    } else {
      flagBit21 = 2097152;
      flagBit24 = 16777216;
      flagBit22 = 4194304;
      flagBit16 = 65536;
      flagNone = 0;
    }
  }
}
