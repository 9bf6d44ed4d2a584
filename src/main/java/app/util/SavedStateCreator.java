/*
 * Rebuilds SavedState from a Parcel for Android's Parcelable machinery. The plain createFromParcel
 * passes a null class loader, and the ClassLoaderCreator form passes the given loader on.
 * SavedState.readFromParcel uses the loader only when reading the menu Bundle.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.ClassLoaderCreator<SavedState> {
    @Override
    public SavedState createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public SavedState createFromParcel(Parcel parcel, ClassLoader loader) {
        return readFromParcelWithLoader(parcel, loader);
    }

    @Override
    public SavedState[] newArray(int i) {
        return createArray(i);
    }

    public SavedState readFromParcelWithLoader(Parcel source, ClassLoader loader) {
        return SavedState.readFromParcel(source, loader);
    }

    public SavedState readFromParcel(Parcel source) {
        return SavedState.readFromParcel(source, null);
    }

    /**
     * Every slot in the returned array starts as null.
     */
    public SavedState[] createArray(int size) {
        return new SavedState[size];
    }
}
