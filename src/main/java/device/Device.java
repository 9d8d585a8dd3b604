package device;

import android.os.Build;
import android.provider.Settings;

import com.fongmi.android.tv.App;

// This device as it tells itself to others: its id and model name.
public class Device {

    public String uuid;
    public String name;

    public static Device get() {
        Device device = new Device();
        device.uuid = Settings.Secure.getString(App.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
        device.name = Build.MODEL;
        return device;
    }

    @Override
    public String toString() {
        return App.instance.gson.toJson(this);
    }
}
