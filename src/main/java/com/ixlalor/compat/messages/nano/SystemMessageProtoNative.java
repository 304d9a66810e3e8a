/*
 * The nested SystemMessage holds one message-type int, set when that nested class initializes: 1
 * on the API 29 path, 2036 otherwise.
 */
package com.ixlalor.compat.messages.nano;

import android.os.Build;

import com.ixlalor.utils.Utils;

public class SystemMessageProtoNative {

    public static class SystemMessage {

        public static int messageType;

        static {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Utils.isSupported()) {
            messageType = 1;
          } else {
              // FALLBACK
            messageType = 2036;
          }
        }
    }
}
