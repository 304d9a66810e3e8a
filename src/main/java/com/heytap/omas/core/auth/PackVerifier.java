package com.heytap.omas.core.auth;

/** The name one version of the cipher classes uses for {@link com.heytap.omas.core.verify.PackVerifier}. */
public class PackVerifier extends com.heytap.omas.core.verify.PackVerifier {

    private PackVerifier() {
    }
}
