package app.util;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The callback binder's calls; CallbackBinderStub receives them and CallbackProxy sends them.
 */
public interface CallbackInterface extends IInterface {
    void onResult(Bundle result) throws RemoteException;

    void onRequestContinued() throws RemoteException;

    void onError(int errorCode, String message) throws RemoteException;
}
