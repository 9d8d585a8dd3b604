package task;

import com.fongmi.android.tv.App;

import java.io.File;

// Background jobs that dialogs start on their own thread.
public class Jobs {

    // Clears the app's cache folder.
    public static final Runnable task = () -> clear(App.instance.getCacheDir());

    private static void clear(File dir) {
        File[] files = dir.listFiles();
        if (files != null) for (File file : files) {
            if (file.isDirectory()) clear(file);
            file.delete();
        }
    }
}
