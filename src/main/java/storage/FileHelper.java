/*
 * Wraps a path string in a File; nothing on disk is checked.
 */
package storage;

import java.io.File;

public final class FileHelper {

    public static File fromPath(String path) {
        return new File(path);
    }
}
