/*
 * Loads Drawables for URLs through a lazily created shared instance. load runs a
 * CachedDrawableOnSubscribe through AsyncObservable.subscribeAsync and reports to the callback.
 * loadFromFile decodes cache files for that class.
 */
package app.util;

import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class DrawableManager {
    public static final String TAG = "DrawableManager";
    private static DrawableManager instance;

    public static DrawableManager getInstance() {
        if (instance == null) {
            synchronized(DrawableManager.class){
                if (instance == null) {
                    instance = new DrawableManager();
                }
            }
        }
        return instance;
    }

    public void load(final String url, ResultCallback<Drawable> callback) {
        new AsyncObservable<>(new CachedDrawableOnSubscribe(this, url)).subscribeAsync(callback);
    }

    final Drawable loadFromFile(File file) {
        try (FileInputStream fis = new FileInputStream(file)) {
            // Returns null when the file can't be opened or read. createFromStream can also return
            // null for data it can't decode.
            return Drawable.createFromStream(fis, file.getName());
        } catch (IOException e) {
            return null;
        }
    }
}
