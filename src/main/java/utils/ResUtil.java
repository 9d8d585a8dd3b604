/*
 * Looks up string resources through the app instance instead of a passed Context.
 */
package utils;

import com.fongmi.android.tv.App;

public final class ResUtil {

    public static String getString(int resId) {
        return App.instance.getString(resId);
    }
}
