package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.cloudinject.feature.App;

/**
 * The app's stored values: the activation key and the hash of the last show-once message.
 */
public final class Preferences {
    private static final String NAME = "app_util";
    private static final String KEY_ACTIVATION = "activation_key";
    private static final String KEY_HASH = "message_hash";

    private Preferences() {
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** Stores the key that the activation server accepted; getActivationKey reads it back. */
    public static void saveToken(String key) {
        prefs().edit().putString(KEY_ACTIVATION, key).commit();
    }

    public static String getActivationKey() {
        return prefs().getString(KEY_ACTIVATION, "");
    }

    public static void saveHash(String hash) {
        prefs().edit().putString(KEY_HASH, hash).commit();
    }

    public static String getStoredHash() {
        return prefs().getString(KEY_HASH, "");
    }
}
