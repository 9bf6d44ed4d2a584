package app.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class AssetFileUtils {
    private AssetFileUtils() {
    }

    /** Writes text to file in UTF-8, replacing it; returns false when it can't. */
    public static boolean writeText(File file, String text) {
        if (file == null) return false;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            StreamUtils.close(out);
        }
    }
}
