/*
 * Turns a successful Call response into a listener notification with the boolean stored under
 * "isVibrating" in the response bundle, and ignores responses that are not successful.
 * BaseBundle.getBoolean reads a missing key as false.
 */
package com.oplus.compat.os;

import android.os.BaseBundle;

import com.oplus.epona.Call;
import com.oplus.epona.Response;

final class VibratorStateCallback implements Call.Callback {
    OnVibratorStateChangedListenerNative listener;

    @Override
    public void onReceive(Response response) {
        if (response.isSuccessful()) {
            BaseBundle bundle = response.getBundle();
            listener.onVibratorStateChanged(bundle.getBoolean("isVibrating"));
        }
    }
}
