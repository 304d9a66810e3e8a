package com.ixlalor.compat.hardware.fingerprint;

/** Compat access to the framework's fingerprint manager. */
public class FingerprintManagerNative {

    /** Told how removing an enrolled fingerprint ended. */
    public interface RemovalCallbackNative {
        void onRemovalError(FingerprintNative fingerprint, int errMsgId, CharSequence errString);

        void onRemovalSucceeded(FingerprintNative fingerprint, int remaining);
    }
}
