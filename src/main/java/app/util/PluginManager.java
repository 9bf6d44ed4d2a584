/*
 * Lazily creates one process-wide instance that caches a PluginPackage per package name. getPlugin
 * builds that package's context from the application context on the first request and reuses it
 * afterwards. A name that is not installed returns null and is not cached, so a later call tries
 * again.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.cloudinject.feature.App;

import java.util.Hashtable;
import java.util.Map;

/**
 * Opens installed resource plugins by package name and keeps them.
 */
public class PluginManager {
    private static PluginManager instance;
    private final Map<String, PluginPackage> plugins = new Hashtable<>();

    /**
     * Synchronized so that two threads cannot each create an instance.
     */
    public static synchronized PluginManager getInstance() {
        if (instance == null) {
            instance = new PluginManager();
        }
        return instance;
    }

    /** Null when no package of that name is installed. */
    public PluginPackage getPlugin(String packageName) {
        PluginPackage plugin = plugins.get(packageName);
        if (plugin == null) {
            try {
                plugin = new PluginPackage(App.getContext().createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY));
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
            plugins.put(packageName, plugin);
        }
        return plugin;
    }
}
