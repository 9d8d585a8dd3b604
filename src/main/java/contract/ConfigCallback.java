package contract;

import app.media.HistoryItem;

// Told which stored config to use.
public interface ConfigCallback {

    void setConfig(HistoryItem item);
}
