/*
 * A callback given to a config load. On success it starts the video screen from the kept-items
 * screen, passing the entry's key, id, name and image. On failure it shows the given message in a
 * short toast.
 */
package callback;

import android.widget.Toast;

import app.media.KeepEntry;

import com.fongmi.android.tv.ui.activity.KeepActivity;
import com.fongmi.android.tv.ui.activity.VideoActivity;

import config.ConfigManager;

// Once the kept item's config has loaded, opens the item.
public class KeepCallback implements ConfigManager.Callback {

    private final KeepActivity activity;
    private final KeepEntry entry;

    public KeepCallback(KeepActivity activity, KeepEntry entry) {
        this.activity = activity;
        this.entry = entry;
    }

    @Override
    public void success() {
        VideoActivity.start(activity, entry.getKey(), entry.getId(), entry.getName(), entry.getImage());
    }

    @Override
    public void error(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
