/*
 * Checks that Device.toString yields JSON that the app's Gson parses back to the same name.
 */
package device;

import static org.junit.Assert.*;

import com.fongmi.android.tv.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    @Test
    public void toStringIsJson() {
        Device device = Device.get();
        assertEquals(device.name, App.instance.gson.fromJson(device.toString(), Device.class).name);
    }
}
