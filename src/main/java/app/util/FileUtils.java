package app.util;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    /** The child of dir, its folders made; null when dir is null (no storage). */
    public static File getChildFile(File dir, String name) {
        if (dir == null) return null;
        dir.mkdirs();
        return new File(dir, name);
    }

    public static boolean deleteFile(File file) {
        return file != null && file.exists() && file.delete();
    }
}
