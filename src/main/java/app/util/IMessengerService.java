package app.util;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Messenger;
import android.os.RemoteException;

/**
 * Binder interface. Each call may cross a process boundary and throw RemoteException.
 */
public interface IMessengerService extends IInterface {
    Messenger getMessenger() throws RemoteException;
    Bundle getBundle(final int triggerId) throws RemoteException;
}
