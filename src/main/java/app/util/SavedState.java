/*
 * Stores a feature id, an open flag and, only while open, a menu Bundle in a Parcel. writeToParcel
 * and readFromParcel must keep the same field order, or the fields read back shifted.
 */
package app.util;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

class SavedState implements Parcelable {
    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

    int featureId;
    boolean isOpen;
    Bundle menuState;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(featureId);
        // The boolean is written as 1 or 0. Reading treats only 1 as true, and menuState stays
        // null when the flag is 0.
        dest.writeInt(isOpen ? 1 : 0);
        if (isOpen) {
            dest.writeBundle(menuState);
        }
    }

    static SavedState readFromParcel(Parcel source, ClassLoader loader) {
        final SavedState savedState = new SavedState();
        savedState.featureId = source.readInt();
        savedState.isOpen = source.readInt() == 1;
        if (savedState.isOpen) {
            savedState.menuState = source.readBundle(loader);
        }
        return savedState;
    }
}
