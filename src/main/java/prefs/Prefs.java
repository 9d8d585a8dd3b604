/*
 * Every call fetches the private "prefs" file from the app instance. put picks a typed setter by
 * the value's class and commits with apply, and each getter returns its default when the key is
 * absent.
 */
package prefs;

import android.content.SharedPreferences;

import com.fongmi.android.tv.App;

// The app's settings, over SharedPreferences.
public class Prefs {

    private static SharedPreferences prefs() {
        return App.instance.getSharedPreferences("prefs", 0);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        // Anything but Boolean or Integer is stored as its toString text, so a Long, for example,
        // can later be read back only through getString.
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else editor.putString(key, value == null ? null : value.toString());
        editor.apply();
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }
}
