package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.cloudinject.feature.App;

public final class ClipboardUtils {
    private ClipboardUtils() {
    }

    public static void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) App.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
