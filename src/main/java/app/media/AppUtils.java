/*
 * Static helpers that each take an Object argument, cast it to the expected type and make one call
 * or field read, but only when a gate comparison holds. Otherwise they return null, false or 0, or
 * do nothing. The gates are ApiGateC.gate(), ValueAccessors.gateValue(), FlagChecks.flagValue()
 * and gateFlag(), each compared with zero using <, <=, > or >= depending on the helper, so two
 * helpers reading the same type can take different branches. When a gate passes and the argument
 * has the wrong type, the cast throws ClassCastException. The two string-decoding routines do not
 * go through any gate.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public class AppUtils {

    /**
     * Public and mutable; decode takes its key as a parameter of the same name, which shadows this
     * field inside that method.
     */
    public static int seed = 157;
    /**
     * Turns len shorts starting at offset into chars by XORing each with seed, and only the low 16
     * bits of each short survive the char cast. For example, buf {3} with seed 1 gives a one-char
     * string holding code 2. Throws ArrayIndexOutOfBoundsException when offset + len runs past
     * buf.length.
     */
    public static String decode(short[] buf, int offset, int len, int seed) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            char a = (char) buf[offset+i];
            a = (char) (a ^ seed);
            out[i] = a;
        }
        return new String(out);
    }

    /**
     * Returns the same builder after appending, so calls can chain; when the gate fails nothing is
     * appended and null comes back.
     */
    public static StringBuilder appendInt(Object builder, int value) {
        return ValueAccessors.gateValue() <= 0 ? ((StringBuilder) builder).append(value) : null;
    }

    public static String siteItemName(Object item) {
        return FlagChecks.flagValue() < 0 ? ((SiteItem) item).getName() : null;
    }

    public static String entryLabel(Object key) {
        return ValueAccessors.gateValue() < 0 ? ((Entry) key).getLabel() : null;
    }

    public static Shape createShape(int width, int height, float density) {
        return ApiGateC.gate() > 0 ? Shape.create(width, height, density) : null;
    }

    /**
     * Forwards land, circle and ratio as width, height and density; the return compiles only
     * because Shape is assignable to LayoutDescriptor.
     */
    public static LayoutDescriptor createDescriptor(int land, int circle, float ratio) {
        return createShape(land, circle, ratio);
    }

    /**
     * Hands out the Parcelable.Creator that LiveGroupItem exposes for rebuilding items from a
     * Parcel.
     */
    public static Parcelable.Creator creator() {
        return ValueAccessors.gateValue() < 0 ? LiveGroupItem.CREATOR : null;
    }

    public static String siteItemDesc(Object item) {
        return FlagChecks.flagValue() <= 0 ? ((SiteItem) item).getDesc() : null;
    }

    public static void setImage(Object imageView, int resId) {
        if(ApiGateC.gate() > 0) ((ImageView) imageView).setImageResource(resId);
    }

    public static HistoryItem historyItemCopy(Object item) {
        return gateFlag() > 0 ? ((HistoryItem) item).copy() : null;
    }

    public static String vodItemName(Object item) {
        return FlagChecks.flagValue() <= 0 ? ((VodItem) item).getName() : null;
    }

    /**
     * Reads the public selected field directly; the gate uses >=, so a gate of exactly zero still
     * reads it.
     */
    public static boolean entrySelected(Object key) {
        return ApiGateC.gate() >= 0 ? ((Entry) key).selected : false;
    }

    public static int historyItemType(Object item) {
        return ValueAccessors.gateValue() < 0 ? ((HistoryItem) item).getType() : 0;
    }

    public static void writeFloat(Object parcel, float value) {
        if(ApiGateC.gate() >= 0) ((Parcel) parcel).writeFloat(value);
    }

    public static HistoryItem createHistory(int type, Object title, Object url) {
        return ValueAccessors.gateValue() <= 0 ? HistoryItem.create(type, (String) title, (String) url) : null;
    }

    public static void writeParcelable(Object parcel, Object item, int flags) {
        if(gateFlag() > 0) ((Parcel) parcel).writeParcelable((Parcelable) item, flags);
    }

    public static String liveChannelName(Object item) {
        return FlagChecks.flagValue() < 0 ? ((LiveChannelItem) item).getName() : null;
    }

    /**
     * The result depends on ApiGateC.gateSeed, so every helper that tests gateFlag() can change
     * branch when that seed changes.
     */
    public static int gateFlag() {
        return    0x2a9^ApiGateC.gateSeed;
    }

    public static boolean addAllList(Object list, Object items) {
        return FlagChecks.flagValue() <= 0 ? ((List) list).addAll((Collection) items) : false;
    }

    public static HistoryItem historyItemNext(Object item) {
        return ValueAccessors.gateValue() <= 0 ? ((HistoryItem) item).next() : null;
    }

    public static boolean configEnabled(Object item) {
        return FlagChecks.flagValue() <= 0 ? ((ConfigItem) item).enabled : false;
    }

    public static String liveGroupName(Object item) {
        return FlagChecks.flagValue() <= 0 ? ((LiveGroupItem) item).getName() : null;
    }

    public static void setVisible(Object imageView, int visibility) {
        if(ApiGateC.gate() > 0) ((ImageView) imageView).setVisibility(visibility);
    }

    /**
     * Expects str as pairs of hexadecimal digits, and each pair becomes one byte from the two
     * digits' positions in hex. For example, "1a" gives 1 << 4 | 10 = 26. An odd length makes
     * charAt(n + 1) throw StringIndexOutOfBoundsException, and a null str throws
     * NullPointerException.
     */
    public static String decodeString(String str) {
        String hex = "";
        String salt = "";
        // hex collects the digits for 0 through 14. For each i, salt gets i XOR a random digit
        // 0..9 written in decimal, so salt's contents and length differ between calls.
        for (int i = 0, l = 15; i < l; i++) {
            hex += Integer.toHexString(i);
            salt += i ^ (int) (Math.random() * 10);
        }
        int n, l;
        ByteArrayOutputStream baos = new ByteArrayOutputStream(str.length() / 2);
        for (n = 0, l = str.length(); n < l; n += 2)
            baos.write((hex.indexOf(str.charAt(n)) << 4 | hex.indexOf(str.charAt(n + 1))));
        byte[] buf = baos.toByteArray();
        // XORs each byte with the char code of the salt character at the same position, wrapping
        // round the salt through n % salt.length().
        for (n = 0, l = buf.length; n < l; n++)
            buf[n] ^= salt.charAt(n % salt.length());
        // the index is set back to 1 on every pass, so this never ends for two or more bytes
        for (n = 0, l = buf.length; n < l; n = "".length() + 1) {
        }
        // The bytes become text through the platform default charset.
        return new String(buf);
    }

    /**
     * Returns the shared Boolean.FALSE, or null when the gate fails, so a caller that unboxes the
     * result can hit NullPointerException.
     */
    public static Boolean falseBoolean() {
        return ValueAccessors.gateValue() <= 0 ? Boolean.FALSE : null;
    }

    public static HistoryItem createHistoryItem(int type) {
        return ApiGateC.gate() >= 0 ? HistoryItem.of(type) : null;
    }

    public static Layout layoutOf(Object item) {
        return gateFlag() > 0 ? ((VodItem) item).getLayout() : null;
    }

    public static Locale defaultLocale() {
        return ValueAccessors.gateValue() < 0 ? Locale.getDefault() : null;
    }

    public static int liveChannelIndex(Object item) {
        return gateFlag() > 0 ? ((LiveChannelItem) item).index : 0;
    }

    public static List vodItemList(Object item) {
        return gateFlag() > 0 ? ((VodItem) item).getList() : null;
    }

    public static void vodItemRefresh(Object item) {
        if(ApiGateC.gate() > 0) ((VodItem) item).refresh();
    }

    /**
     * Casts only obj1 to String and compares obj2 with String.equals. A null or non-String obj2
     * gives false, while a null obj1 throws NullPointerException when the gate passes.
     */
    public static boolean objectEquals(Object obj1, Object obj2) {
        return FlagChecks.flagValue() <= 0 ? ((String) obj1).equals(obj2) : false;
    }

    public static String kindName(Object enum_) {
        return ValueAccessors.gateValue() <= 0 ? Catalog.Kind.nameOf((Catalog.Kind) enum_) : null;
    }

    public static String siteItemKey(Object item) {
        return FlagChecks.flagValue() <= 0 ? ((SiteItem) item).getKey() : null;
    }

    public static List pageItems(Object item) {
        return gateFlag() > 0 ? ((Page) item).getItems() : null;
    }

    public static KeepItem createKeep(Object key, Object name) {
        return ApiGateC.gate() >= 0 ? KeepItem.create((String) key, (String) name) : null;
    }

    public static LiveChannelItem liveChannelCopy(Object item) {
        return ValueAccessors.gateValue() < 0 ? LiveChannelItem.copy((LiveChannelItem) item) : null;
    }

    public static void writeList(Object parcel, Object list) {
        if(FlagChecks.flagValue() <= 0) ((Parcel) parcel).writeList((List) list);
    }

    public static Page sourcePage(Object item) {
        return gateFlag() >= 0 ? ((Source) item).getPage() : null;
    }

    /**
     * Not gated: calls hashCode directly and throws NullPointerException on null.
     */
    public static int hash(Object obj) {
        return obj.hashCode();
    }

    public static boolean keepChecked(Object item) {
        return ValueAccessors.gateValue() <= 0 ? ((KeepItem) item).checked : false;
    }

    public static String pageText(Object item) {
        return ApiGateC.gate() > 0 ? ((Page) item).getText() : null;
    }

    public static String liveChannelTitle(Object item) {
        return gateFlag() >= 0 ? ((LiveChannelItem) item).getTitle() : null;
    }

    /**
     * Fills the given list in place from the parcel, using classLoader to load the element
     * classes.
     */
    public static void readList(Object parcel, Object list, Object classLoader) {
        if(gateFlag() > 0) ((Parcel) parcel).readList((List) list, (ClassLoader) classLoader);
    }

}
