package app.util;

import android.content.Context;

/**
 * An installed resource plugin: a package whose layouts and ids are looked up by name.
 */
public class PluginPackage extends ResourceFinder {
    PluginPackage(Context context) {
        super(context);
    }

    public ResourceFinder getFinder() {
        return this;
    }
}
