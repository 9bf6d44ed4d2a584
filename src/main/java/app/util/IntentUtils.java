package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Opens a link with whatever app handles it.
 */
public final class IntentUtils {
    private IntentUtils() {
    }

    public static void openUrl(Context context, String url) {
        open(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openLink(Context context, String url) {
        openUrl(context, url);
    }

    public static void open(Context context, String url) {
        openUrl(context, url);
    }

    public static void open(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("IntentUtils", "no app for " + intent.getData());
        }
    }
}
