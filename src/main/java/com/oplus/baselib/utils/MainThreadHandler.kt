package com.oplus.baselib.utils

import android.os.Handler
import android.os.Looper

/** A handler on the main looper. */
class MainThreadHandler : Handler(Looper.getMainLooper())
