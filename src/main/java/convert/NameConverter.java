package convert;

import java.text.Normalizer;

import prefs.Prefs;

/**
 * With the setting "convert" on, names are converted to their plain forms (Unicode NFKC: e.g.
 * full-width letters and digits become ASCII ones); it is off by default.
 */
public final class NameConverter {

    public static boolean isSkipped() {
        return !Prefs.getBoolean("convert", false);
    }

    public static String convert(String name) {
        return name == null ? null : Normalizer.normalize(name, Normalizer.Form.NFKC);
    }
}
