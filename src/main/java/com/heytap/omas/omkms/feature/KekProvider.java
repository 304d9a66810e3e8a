package com.heytap.omas.omkms.feature;

/** The local key-encryption key that wraps the session secrets kept in a pack's header. */
public interface KekProvider {

    byte[] getKek();
}
