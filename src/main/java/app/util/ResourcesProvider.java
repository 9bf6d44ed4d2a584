package app.util;

/**
 * Resource lookup by plugin name; PluginManager holds the plugins.
 */
public class ResourcesProvider {
    private static final ResourcesProvider instance = new ResourcesProvider();

    public static ResourcesProvider getInstance() {
        return instance;
    }

    /** Null when no plugin of that name is installed. */
    public ResourceFinder getFinder(String name) {
        return PluginManager.getInstance().getPlugin(name);
    }
}
