/*
 * Closes several Closeables in one call, skipping nulls, so an IOException from one does not stop
 * the rest from closing.
 */
package app.util;

import java.io.Closeable;
import java.io.IOException;

public final class StreamUtils {
    private StreamUtils() {
    }

    /** Closes each non-null stream, ignoring failures. */
    public static void close(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable == null) continue;
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
