package app.util;

import android.content.Context;

/**
 * Looks up a package's resources by name, in that package's own context.
 */
public class ResourceFinder {
    private final Context context;

    ResourceFinder(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public ResourceFinder getLookup() {
        return this;
    }

    /** 0 when the package has no such layout. */
    public int getLayoutId(String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    /** 0 when the package has no such view id. */
    public int getViewId(String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
