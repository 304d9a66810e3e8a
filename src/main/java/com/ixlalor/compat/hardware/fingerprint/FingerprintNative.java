package com.ixlalor.compat.hardware.fingerprint;

/** Wraps the framework's Fingerprint object handed to a removal callback. */
public class FingerprintNative {
    private final Object fingerprint;

    public FingerprintNative(Object fingerprint) {
        this.fingerprint = fingerprint;
    }

    /** The framework object this wraps. */
    public Object getFingerprint() {
        return fingerprint;
    }
}
