/*
 * Holds site configuration that Gson reads from JSON into the name, type, url and ext fields, with
 * Ext holding a flag list and a header element. Getters fall back to defaults when fields are
 * missing. ext() creates and stores an empty Ext on first use, getTypeOrDefault maps null to 0,
 * and the name and url getters map empty values to ApiGateC.emptyString(). Equality and hashing
 * use only the name. The static helpers follow the same gated-accessor pattern as AppUtils and
 * return null when their gate fails.
 */
package app.media;

import com.dongge.movie.mob.R;
import com.fongmi.android.tv.App;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import json.JsonUtil;
import utils.ResUtil;

public final class Site {

    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private Integer type;
    @SerializedName("url")
    private String url;
    @SerializedName("ext")
    private Ext ext;

    public boolean enabled;
    public String userAgent;

    /**
     * Leaves name and ext null; getNameOrDefault and ext() supply fallbacks later.
     */
    public static Site create(Integer type, String url) {
        Site site = new Site();
        site.type = type;
        site.url = url;
        return site;
    }

    /**
     * The name is looked up from a string resource through stringOf and the type is a boxed 4; url
     * and ext stay null.
     */
    public static Site createDefault() {
        Site site = new Site();
        site.name = stringOf(R.string.parse_god);
        site.type = ApiGateC.boxInt(4);
        return site;
    }

    public static Site createNamed(String name) {
        Site site = new Site();
        site.name = name;
        return site;
    }

    public static Integer typeOf(Object site) {
        return ValueAccessors.gateValue() <= 0 ? ((Site) site).type : null;
    }

    public static String urlOf(Object site) {
        return ApiGateC.gate() > 0 ? ((Site) site).url : null;
    }

    public static Map parseMap(Object element) {
        return AppUtils.gateFlag() > 0 ? JsonUtil.toMap((JsonElement) element) : null;
    }

    public static String stringOf(int resId) {
        return AppUtils.gateFlag() > 0 ? ResUtil.getString(resId) : null;
    }

    public static String fixUrl(Object url) {
        return AppUtils.gateFlag() > 0 ? com.bumptech.glide.f_2.e((String) url) : null;
    }

    public static Ext extOf(Object site) {
        return ValueAccessors.gateValue() <= 0 ? ((Site) site).ext : null;
    }

    public static String nameOf(Object site) {
        return ValueAccessors.gateValue() <= 0 ? ((Site) site).name : null;
    }

    public static JsonElement extHeader(Object ext) {
        return ValueAccessors.gateValue() < 0 ? ((Ext) ext).getHeader() : null;
    }

    /**
     * Writes the resolved Ext back to the field, so later calls return the same instance and
     * changes made through it stay on this site.
     */
    public Ext ext() {
        Ext ext = extOf(this);
        this.ext = ext == null ? new Ext() : ext;
        return this.ext;
    }

    /**
     * Turns the header JsonElement into a map with JsonUtil.toMap; going through ext() means a
     * site with no ext gets a fresh Ext rather than a null one.
     */
    public Map<String, String> getHeaders() {
        return parseMap(extHeader(ext()));
    }

    public String getNameOrDefault() {
        return ApiGateC.isEmpty(nameOf(this)) ? ApiGateC.emptyString() : nameOf(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Site)) return false;
        // Two sites are equal when their names are equal strings. Type and url
        // are not compared.
        return AppUtils.objectEquals(nameOf(this), nameOf((Site) obj));
    }

    /**
     * Hashes the name alone, matching equals; a null name hashes to 0.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(nameOf(this));
    }

    /**
     * Unboxes through ParcelUtils.intValue and boxes again, so a null type becomes 0 and any other
     * value passes through unchanged.
     */
    public Integer getTypeOrDefault() {
        Integer type = typeOf(this);
        return ApiGateC.boxInt(type == null ? 0 : ParcelUtils.intValue(type));
    }

    /**
     * A non-empty url is passed through fixUrl before it is returned; urlOf is read twice.
     */
    public String getUrlOrDefault() {
        return ApiGateC.isEmpty(urlOf(this)) ? ApiGateC.emptyString() : fixUrl(urlOf(this));
    }

    public static final class Ext {

        @SerializedName("flag")
        private List<String> flags;
        @SerializedName("header")
        private JsonElement header;

        public static Gson gsonOf(Object app) {
            return AppUtils.gateFlag() > 0 ? ((App) app).gson : null;
        }

        public static String toJson(Object gson, Object ext) {
            return AppUtils.gateFlag() > 0 ? ((Gson) gson).toJson(ext) : null;
        }

        public static JsonElement headerOf(Object ext) {
            return ApiGateC.gate() >= 0 ? ((Ext) ext).header : null;
        }

        public static List flagsOf(Object ext) {
            return ValueAccessors.gateValue() <= 0 ? ((Ext) ext).flags : null;
        }

        public static App app() {
            return ValueAccessors.gateValue() < 0 ? App.instance : null;
        }

        /**
         * A missing flag list is replaced by ApiGateC.emptyList() on each call and is never stored
         * back.
         */
        public List<String> getFlags() {
            List<String> flags = flagsOf(this);
            return flags == null ? ApiGateC.emptyList() : flags;
        }

        public JsonElement getHeader() {
            return headerOf(this);
        }

        public void setHeader(JsonElement header) {
            this.header = header;
        }

        /**
         * True only when both flags and header are null; an empty flag list still counts as
         * present.
         */
        public boolean isEmpty() {
            return flagsOf(this) == null && headerOf(this) == null;
        }

        /**
         * Serializes this Ext with the Gson instance held by App.instance.
         */
        @Override
        public String toString() {
            return toJson(gsonOf(app()), this);
        }
    }
}
