/*
 * Defines a binder interface with three calls that each return a string, together with the two
 * halves that carry those calls across processes. A service subclasses Stub and implements the
 * three getters; onTransact decodes an incoming code, calls the matching getter and writes the
 * reply. A client passes the service's IBinder to asInterface. That returns the local object when
 * caller and service share a process, and otherwise a Proxy that packs each call into a Parcel.
 * Default returns null from every method.
 */
package com.ixlalor.membership;

import android.os.RemoteException;

public interface IDeviceInfoProvider extends android.os.IInterface {
    /**
     * The proxy writes this string as the interface token and the stub checks it, so both sides
     * must use the same value or calls fail the check.
     */
    java.lang.String DESCRIPTOR = "com.ixlalor.membership.IDeviceInfoProvider";

    public static abstract class Stub extends android.os.Binder implements IDeviceInfoProvider {
        /**
         * The codes are assigned in declaration order starting at FIRST_CALL_TRANSACTION. Stub and
         * Proxy both use these constants, and the two ends of a connection must agree on the
         * numbering.
         */
        static final int TRANSACTION_getDeviceBindID = android.os.IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getDeviceSN = android.os.IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getDeviceGUID = android.os.IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface finds it and
            // asInterface returns it directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IDeviceInfoProvider asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }

            // queryLocalInterface returns an object only for a binder that lives in this process;
            // a remote binder yields null and falls through to a new Proxy.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);

            if (((iin != null) && (iin instanceof IDeviceInfoProvider))) {
                return ((IDeviceInfoProvider) iin);
            }

            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(
                int code,
                android.os.Parcel data,
                android.os.Parcel reply,
                int flags) throws android.os.RemoteException {

            // Only user call codes carry the interface token, so system codes such as
            // INTERFACE_TRANSACTION skip this check. enforceInterface throws SecurityException
            // when the token differs.
            if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }

            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getDeviceBindID: {
                    java.lang.String _result = this.getDeviceBindID();
                    // The reply order, status then string, must match the proxy's readException
                    // then readString.
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getDeviceSN: {
                    java.lang.String _result = this.getDeviceSN();
                    reply.writeNoException();
                    reply.writeString(_result);

                    return true;
                }
                case TRANSACTION_getDeviceGUID: {
                    java.lang.String _result = this.getDeviceGUID();
                    reply.writeNoException();
                    reply.writeString(_result);

                    return true;

                }
            }

            // Codes not handled above fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IDeviceInfoProvider {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public String getDeviceBindID() throws android.os.RemoteException {

                // Both parcels come from a shared pool and are returned to it in the finally
                // block, even when transact or readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();

                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);

                    // Flag 0 makes this a blocking two-way call: the thread waits until the remote
                    // onTransact has filled _reply. Transport failures surface as RemoteException.
                    this.mRemote.transact(Stub.TRANSACTION_getDeviceBindID, _data, _reply, 0);

                    // Rethrows an exception the service wrote into the reply. On success it
                    // consumes the no-exception marker, so readString then reads the string.
                    _reply.readException();
                    _result = _reply.readString();
                    return _result;
                } finally {

                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getDeviceSN() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_getDeviceSN, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getDeviceGUID() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_getDeviceGUID, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    String getDeviceBindID() throws android.os.RemoteException;

    String getDeviceSN() throws android.os.RemoteException;

    String getDeviceGUID() throws android.os.RemoteException;

    /**
     * Every method here returns null, including asBinder, so callers holding a Default must handle
     * null results.
     */
    class Default implements IDeviceInfoProvider {
        @Override
        public String getDeviceBindID() throws RemoteException {
            return null;
        }

        @Override
        public String getDeviceSN() throws RemoteException {
            return null;
        }

        @Override
        public String getDeviceGUID() throws RemoteException {
            return null;
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}
