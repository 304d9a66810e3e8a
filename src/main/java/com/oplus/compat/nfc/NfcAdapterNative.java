/*
 * Keeps a RefClass-loaded handle for NfcAdapter in a private nested holder class; the outer class
 * itself declares no members.
 */
package com.oplus.compat.nfc;

import android.nfc.NfcAdapter;

import com.oplus.utils.reflect.RefClass;

public class NfcAdapterNative {

    private static class ReflectInfo {


        public static Class nfcAdapterClass = RefClass.load(ReflectInfo.class, NfcAdapter.class);

        private ReflectInfo() {
        }
    }
}
