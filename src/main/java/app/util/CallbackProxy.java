package app.util;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import rxc.internal.operators.CryptoBox;

/**
 * Sending side of the callback binder: writes each call with the codes, order and interface token
 * that CallbackBinderStub.onTransact reads.
 */
class CallbackProxy implements CallbackInterface {
    private final IBinder remote;

    CallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void onResult(Bundle result) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(CryptoBox.decrypt("91510C1BF610CD04"));
        // 1 and the parceled Bundle, or 0 for null
        data.writeInt(result != null ? 1 : 0);
        if (result != null) {
            result.writeToParcel(data, 0);
        }
        call(CallbackBinderStub.TRANSACTION_onResult, data);
    }

    @Override
    public void onRequestContinued() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(CryptoBox.decrypt("91510C1BF610CD04"));
        call(CallbackBinderStub.TRANSACTION_onRequestContinued, data);
    }

    @Override
    public void onError(int errorCode, String message) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(CryptoBox.decrypt("91510C1BF610CD04"));
        data.writeInt(errorCode);
        data.writeString(message);
        call(CallbackBinderStub.TRANSACTION_onError, data);
    }

    private void call(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
