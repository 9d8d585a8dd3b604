/*
 * Stores an int, a Boolean and a String through Prefs and reads each back with a default that
 * differs from the stored value, so a failed read shows as a mismatch.
 */
package prefs;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {

    @Test
    public void putAndRead() {
        Prefs.put("size", 2);
        Prefs.put("update", Boolean.FALSE);
        Prefs.put("name", "x");
        assertEquals(2, Prefs.getInt("size", 0));
        assertFalse(Prefs.getBoolean("update", true));
        assertEquals("x", Prefs.getString("name", null));
    }
}
