/*
 * Declares a one-method Binder callback and its plumbing. asInterface hands back the local object
 * when the binder lives in the same process and otherwise wraps it in a proxy. The proxy sends an
 * interface token with TRANSACTION_CALLBACK. The stub's onTransact answers by calling onCallback
 * with an empty Bundle and writing that Bundle back, and the proxy reads it into the caller's
 * Bundle.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IPCCallback extends IInterface {
    void onCallback(Bundle bundle) throws RemoteException;

    /**
     * Does nothing and has no binder, so it fits local use where no IPC is needed.
     */
    class NoOpCallback implements IPCCallback {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onCallback(Bundle bundle) throws RemoteException {
        }
    }

    public static abstract class IPCCallbackStub extends Binder implements IPCCallback {
        private static final String DESCRIPTOR = "com.vivo.vms.IPCCallback";
        public static final int TRANSACTION_CALLBACK = 1;
        
        public IPCCallbackStub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPCCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IPCCallback)) {
                return new IPCCallbackProxy(iBinder);
            }
            return (IPCCallback) queryLocalInterface;
        }

        public static IPCCallback getDefaultImpl() {
            return IPCCallbackProxy.sDefaultImpl;
        }

        /**
         * A default can be set once only; later calls and null arguments return false and leave
         * the first one in place.
         */
        public static boolean setDefaultImpl(IPCCallback iPCCallback) {
            if (IPCCallbackProxy.sDefaultImpl != null || iPCCallback == null) {
                return false;
            }
            IPCCallbackProxy.sDefaultImpl = iPCCallback;
            return true;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            case TRANSACTION_CALLBACK:
                // enforceInterface checks the token written by writeInterfaceToken on the proxy
                // side and throws SecurityException on a mismatch.
                data.enforceInterface(DESCRIPTOR);
                Bundle bundle = new Bundle();
                onCallback(bundle);
                reply.writeNoException();
                // The 1 tells the proxy that a Bundle follows; the proxy reads the Bundle only
                // when this int is nonzero.
                reply.writeInt(1);
                bundle.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class IPCCallbackProxy implements IPCCallback {
            public static IPCCallback sDefaultImpl;
            private IBinder mRemote;

            public IPCCallbackProxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onCallback(Bundle arg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // transact returns false when the remote has no handler for the code; only
                    // then, and only with a default set, is the call served locally, and the reply
                    // is not read.
                    if (!mRemote.transact(TRANSACTION_CALLBACK, data, reply, 0) && getDefaultImpl() != null) {
                        getDefaultImpl().onCallback(arg);
                    }
                    else {
                        // readException rethrows any exception the remote side reported, before
                        // the Bundle flag is read.
                        reply.readException();
                        if (reply.readInt() != 0) {
                            arg.readFromParcel(reply);
                        }
                    }
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }
}
