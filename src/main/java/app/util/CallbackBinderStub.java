/*
 * Receives Binder calls for CallbackInterface and turns each transaction code into a call to the
 * subclass's onResult, onRequestContinued or onError. asInterface returns the local object when
 * the binder lives in this process and wraps a remote binder in CallbackProxy otherwise. The token
 * checked by enforceInterface must match the one the caller wrote, or the call is rejected.
 */
package app.util;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import rxc.internal.operators.CryptoBox;

public abstract class CallbackBinderStub extends Binder implements CallbackInterface {
    private static final String DESCRIPTOR = "cd.\u0317\u0317";

    /**
     * Codes are offsets from FIRST_CALL_TRANSACTION: onResult is +0, onRequestContinued +1 and
     * onError +2. Callers must send the same numbers.
     */
    static final int TRANSACTION_onRequestContinued = IBinder.FIRST_CALL_TRANSACTION + 1;
    static final int TRANSACTION_onError = IBinder.FIRST_CALL_TRANSACTION + 2;
    static final int TRANSACTION_onResult = IBinder.FIRST_CALL_TRANSACTION + 0;

    public CallbackBinderStub() {
        this.attachInterface(this, CryptoBox.decrypt("91510C1BF610CD04"));
    }

    public static CallbackInterface asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(CryptoBox.decrypt("91510C1BF610CD04"));
        if (iin != null && iin instanceof CallbackInterface) {
            return (CallbackInterface) iin;
        }
        return new CallbackProxy(obj);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch(code)
        {
            case INTERFACE_TRANSACTION: {
                reply.writeString(CryptoBox.decrypt("91510C1BF610CD04"));
                return true;
            }
            case TRANSACTION_onResult: {
                data.enforceInterface(CryptoBox.decrypt("91510C1BF610CD04"));
                Bundle result;
                // A leading int flags the Bundle: zero means null was sent, and any other value
                // means a Bundle follows in the parcel.
                if ((0!=data.readInt())) {
                    result = Bundle.CREATOR.createFromParcel(data);
                }
                else {
                    result = null;
                }
                this.onResult(result);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_onRequestContinued: {
                data.enforceInterface(CryptoBox.decrypt("91510C1BF610CD04"));
                this.onRequestContinued();
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_onError: {
                data.enforceInterface(CryptoBox.decrypt("91510C1BF610CD04"));
                int errorCode;
                // Reads the code and then the message, in the order the sender wrote them;
                // swapping these reads would misparse the data.
                errorCode = data.readInt();
                String message;
                message = data.readString();
                this.onError(errorCode, message);
                reply.writeNoException();
                return true;
            }
        }
        // Codes not matched above go to Binder's own handling.
        return super.onTransact(code, data, reply, flags);
    }

    @Override
    public IBinder asBinder()
    {
        return this;
    }
}
