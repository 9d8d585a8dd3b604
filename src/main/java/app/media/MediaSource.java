/*
 * Describes a playable media entry whose fields are bound from JSON by Gson names. It can also be
 * built from a raw source string, either as a file path or as a Uri. toRequest turns it into an
 * m1.t_2.j_2 through that type's builder, and every field read goes through a gate-checked static
 * accessor that returns null or 0 when its check fails.
 */
package app.media;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;

import java.io.File;

/** Media source entry with url, name, language, format and flag, read from JSON. */
public final class MediaSource {
    /**
     * Passed through ValueAccessors.fromShorts with key 895 in fromSource to give the text the
     * source is compared against.
     */
    private static final short[] KEY_SHORTS = new short[]{791, 779, 779, 783};
    @SerializedName("name")
    private String name;
    @SerializedName("url")
    private String url;
    @SerializedName("flag")
    private int flag;
    @SerializedName("format")
    private String format;
    @SerializedName("lang")
    private String lang = null;

    /**
     * A source that fails the comparison is treated as a file path: the name comes from the file
     * and url is the file path. Otherwise the source is parsed as a Uri, kept verbatim as url, and
     * named from the Uri. Both branches set flag to 2 and derive format from the name.
     */
    public static MediaSource fromSource(String source) {
        if (!ParcelUtils.matches(source, ValueAccessors.fromShorts(keys(), 0, 4, 895))) {
            File file = toFile(source);
            MediaSource item = new MediaSource();
            item.name = ParcelUtils.fileName(file);
            item.url = ParcelUtils.filePath(file);
            item.flag = 2;
            item.format = formatFrom(ParcelUtils.fileName(file));
            return item;
        }
        Uri uri = ParcelUtils.parseUri(source);
        MediaSource item = new MediaSource();
        item.url = source;
        item.name = ApiGateC.uriName(uri);
        item.flag = 2;
        item.format = formatFrom(ApiGateC.uriName(uri));
        return item;
    }

    /**
     * Each empty url, name, format or lang is replaced by ApiGateC.defaultText(); format is also
     * run through normalize.
     */
    public final m1.t_2.j_2 toRequest() {
        boolean noUrl = ApiGateC.isEmpty(urlOf(this));
        // Fetched once and reused for each field that needs a fallback.
        String fallback = ApiGateC.defaultText();
        Uri uri = ParcelUtils.parseUri(noUrl ? fallback : urlOf(this));
        m1.t_2.j_2.a_2 builder = new m1.t_2.j_2.a_2(uri);
        builder.f = ApiGateC.isEmpty(nameOf(this)) ? fallback : nameOf(this);
        builder.b = normalize(ApiGateC.isEmpty(formatOf(this)) ? fallback : formatOf(this));
        int flagValue = flagOf(this);
        // A flag of 0 becomes 1 and any other value passes through; for example, fromSource's 2
        // stays 2.
        builder.d = flagValue == 0 ? 1 : flagValue;
        builder.c = !ApiGateC.isEmpty(langOf(this)) ? langOf(this) : fallback;
        return new m1.t_2.j_2(builder);
    }

    public static String formatFrom(Object value) {
        // The value must be a String, or the cast throws; a failing gate gives null.
        return FlagChecks.flagValue() < 0 ? formats.FormatHelper.formatOf((String) value) : null;
    }

    public static File toFile(Object source) {
        return AppUtils.gateFlag() >= 0 ? storage.FileHelper.fromPath((String) source) : null;
    }

    public static String normalize(Object format) {
        return FlagChecks.flagValue() < 0 ? m1.x_2.o((String) format) : null;
    }

    /**
     * A failing gate returns false, which lets convertName go ahead and convert.
     */
    public static boolean skipResolve() {
        return AppUtils.gateFlag() >= 0 ? convert.NameConverter.isSkipped() : false;
    }

    public static String convertedName(Object value) {
        return FlagChecks.flagValue() < 0 ? convert.NameConverter.convert((String) value) : null;
    }

    public static short[] keys() {
        return ValueAccessors.gateValue() < 0 ? KEY_SHORTS : null;
    }

    public static String nameOf(Object source) {
        // This getter and urlOf and flagOf need AppUtils.gateFlag() strictly positive, so a zero
        // gate yields null or 0.
        return AppUtils.gateFlag() > 0 ? ((MediaSource) source).name : null;
    }

    public static String urlOf(Object source) {
        return AppUtils.gateFlag() > 0 ? ((MediaSource) source).url : null;
    }

    public static String formatOf(Object source) {
        return ValueAccessors.gateValue() <= 0 ? ((MediaSource) source).format : null;
    }

    public static String langOf(Object source) {
        return ApiGateC.gate() >= 0 ? ((MediaSource) source).lang : null;
    }

    public static int flagOf(Object source) {
        return AppUtils.gateFlag() > 0 ? ((MediaSource) source).flag : 0;
    }

    /**
     * Replaces name with its converted form unless skipResolve reports true; a null result from
     * convertedName is stored as is.
     */
    public final void convertName() {
        if (skipResolve()) {
            return;
        }
        name = convertedName(nameOf(this));
    }
}
