package com.oplus.compat.os;

/** Told when the vibrator starts or stops. */
public interface OnVibratorStateChangedListenerNative {
    void onVibratorStateChanged(boolean isVibrating);
}
