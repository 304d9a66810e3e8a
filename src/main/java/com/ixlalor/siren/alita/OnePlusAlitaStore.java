/*
 * Exposes four static string getters that are implemented in a native library loaded when the
 * class loads.
 */
package com.ixlalor.siren.alita;

public class OnePlusAlitaStore {

    static {
        try {
            System.loadLibrary("oneplusAlita");
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public native static String getAlitaClientId();
    public native static String getAlitaClientSecret();
    public native static String getAlitaPrivateKey();
    public native static String getImeiPrivateKey();

}
