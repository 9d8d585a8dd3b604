package contract;

import app.media.ConfigItem;

// Told which config choice was picked.
public interface ConfigListener {

    void onConfigClick(ConfigItem item);
}
