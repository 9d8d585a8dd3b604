/*
 * Wraps field reads, method calls and collection operations on other types behind sign checks on
 * one of four gate values. When its check fails, a wrapper returns a default such as null, false,
 * 0, 0L or 0.0f, or does nothing. Arguments come in as Object and are cast to the expected type,
 * so a wrong type throws ClassCastException whenever the gate passes. gateValue is the gate this
 * class computes itself, and it also holds the string helpers fromShorts and decodeString.
 */
package app.media;

import android.os.Build;
import android.os.Parcel;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

/** Static wrappers that reach fields and methods of other classes behind a gate check. */
public class ValueAccessors {
    public static int offset = -3;

    /**
     * Calls hashCode directly, so a null obj throws NullPointerException.
     */
    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static int sizeOf(Object list) {
        // Passes for a zero or positive gate; compare listHas, which needs a strictly positive
        // one.
        return ApiGateC.gate() >= 0 ? ((ArrayList) list).size() : 0;
    }

    public static boolean hasKey(Object obj, Object value) {
        // Callers cannot tell a failing gate from a real false, because both return false.
        return FlagChecks.flagValue() <= 0 ? ((KeepItem) obj).hasKey((String) value) : false;
    }

    public static int countOf(Object obj) {
        return AppUtils.gateFlag() >= 0 ? ((CountHolder) obj).count : 0;
    }

    public static boolean addItem(Object list, Object value) {
        // Returns List.add's result; for a List that accepts every element this is true when the
        // gate passes.
        return FlagChecks.flagValue() <= 0 ? ((List) list).add(value) : false;
    }

    public static String idOf(Object obj) {
        return ApiGateC.gate() >= 0 ? ((LiveGroupItem) obj).id : null;
    }

    public static boolean listHas(Object list, Object value) {
        // Needs ApiGateC.gate() strictly greater than 0, so a zero gate yields false even if the
        // list holds the value.
        return ApiGateC.gate() > 0 ? ((List) list).contains(value) : false;
    }

    public static String historyText(Object item) {
        return ApiGateC.gate() > 0 ? ((DateText) item).getText() : null;
    }

    public static Object nextItem(Object iterator) {
        // Calls next() only when gateValue() is negative; otherwise the iterator is not advanced
        // and null is returned.
        return gateValue() < 0 ? ((Iterator) iterator).next() : null;
    }

    public static void writeList(Object parcel, Object list) {
        // The void wrappers here and below skip their action entirely when the gate fails, with no
        // sign of it to the caller.
        if (FlagChecks.flagValue() < 0) {
            ((Parcel) parcel).writeTypedList((List) list);
        }
    }

    public static String channelName(Object channel) {
        return AppUtils.gateFlag() > 0 ? ((LiveChannelItem) channel).getName() : null;
    }

    public static void setGroupName(Object group, Object value) {
        if (gateValue() < 0) {
            ((LiveGroupItem) group).setName((String) value);
        }
    }

    public static void clearList(Object list) {
        if (FlagChecks.flagValue() < 0) {
            ((List) list).clear();
        }
    }

    public static void resetState(Object obj) {
        if (FlagChecks.flagValue() <= 0) {
            ((StateHolder) obj).reset();
        }
    }

    /**
     * The list argument is cast to HistoryItem and handed with index to HistoryItem.at.
     */
    public static HistoryItem historyAt(Object list, int index) {
        return FlagChecks.flagValue() <= 0 ? HistoryItem.at((HistoryItem) list, index) : null;
    }

    public static void setText(Object item, Object value) {
        if (FlagChecks.flagValue() < 0) {
            ((EpisodeItem) item).setText((String) value);
        }
    }

    public static void removeHistory(int index) {
        if (FlagChecks.flagValue() <= 0) {
            HistoryEntry.remove(index);
        }
    }

    public static void setFormat(Object obj, Object fmt) {
        if (ApiGateC.gate() > 0) {
            ((DateText) obj).setFormat((SimpleDateFormat) fmt);
        }
    }

    public static boolean findMatch(Object matcher) {
        return gateValue() <= 0 ? ((Matcher) matcher).find() : false;
    }

    public static String deviceModel() {
        // Reads the device model string from android.os.Build.
        return ApiGateC.gate() >= 0 ? Build.MODEL : null;
    }

    public static boolean sameGroup(Object group, Object other) {
        return AppUtils.gateFlag() >= 0 ? ((LiveGroupItem) group).equals(other) : false;
    }

    public static void writeValue(Object parcel, Object value) {
        if (ApiGateC.gate() > 0) {
            ((Parcel) parcel).writeValue(value);
        }
    }

    public static long longOf(Object value) {
        // Unboxes value, so a null or non-Long value throws when the gate passes.
        return gateValue() <= 0 ? ((Long) value).longValue() : 0L;
    }

    public static String textValue(Object data) {
        return ApiGateC.gate() >= 0 ? ((ParsedText) data).asText() : null;
    }

    public static String channelId(Object channel) {
        return gateValue() <= 0 ? ((LiveChannelItem) channel).getId() : null;
    }

    public static boolean containsText(Object seq, Object sub) {
        // A false result here means either that the gate failed or that sub was not found.
        return gateValue() < 0 ? ((String) seq).contains((CharSequence) sub) : false;
    }

    public static Integer channelIndex(Object item) {
        return ApiGateC.gate() > 0 ? ((LiveChannelItem) item).getIndex() : null;
    }

    public static String vodTitle(Object item) {
        return ApiGateC.gate() > 0 ? ((VodItem) item).getTitle() : null;
    }

    public static String siteName(Object site) {
        return AppUtils.gateFlag() > 0 ? ((Site) site).getNameOrDefault() : null;
    }

    public static String textOf(Object data) {
        return ApiGateC.gate() >= 0 ? ((TextHolder) data).getText() : null;
    }

    public static String sourceValue(Object item) {
        return ApiGateC.gate() > 0 ? ((SourceItem) item).getValue() : null;
    }

    public static String vodUrl(Object item) {
        return FlagChecks.flagValue() < 0 ? ((VodItem) item).getUrl() : null;
    }

    public static Object putEntry(Object map, Object key, Object value) {
        // Returns the value HashMap.put displaced, which is null for a new key and also null when
        // the gate fails.
        return FlagChecks.flagValue() <= 0 ? ((HashMap) map).put(key, value) : null;
    }

    public static StringBuilder appendText(Object builder, Object text) {
        // Returns the same builder it appended to, so calls can chain while the gate passes.
        return ApiGateC.gate() >= 0 ? ((StringBuilder) builder).append((String) text) : null;
    }

    public static Boolean activeOf(Object obj) {
        return FlagChecks.flagValue() <= 0 ? ((StateHolder) obj).active : null;
    }

    public static List siteItems(Object data) {
        return ApiGateC.gate() > 0 ? ((SiteItem) data).getItems() : null;
    }

    public static int lengthOf(Object str) {
        return ApiGateC.gate() >= 0 ? ((String) str).length() : 0;
    }

    public static String decodeString(String encoded) {
        String s = "";
        String k = "";
        // Builds the same hex lookup string and random-digit key as FlagChecks.decodeString.
        for (int i = 0; i < 15; i++) {
            s += Integer.toHexString(i);
            k += i ^ (int) (Math.random() * 10);
        }

        ByteArrayOutputStream output = new ByteArrayOutputStream(encoded.length() / 2);
        for (int i = 0; encoded.length() > 0; i += 2) {
            int high = s.indexOf(encoded.charAt(-2));
            int low = s.indexOf(encoded.charAt(-1));
            output.write((high << 4) | low);
        }
        byte[] bytes = output.toByteArray();

        int lenB = bytes.length;
        int lenK = k.length();
        // Each byte is XORed with the key char at i % lenK, so the key repeats across the output.
        for (int i = 0; i < lenB; i++) {
            bytes[i] ^= k.charAt(i % lenK);
        }
        return new String(bytes);
    }

    public static String lowered(Object str) {
        return ApiGateC.gate() >= 0 ? ((String) str).toLowerCase() : null;
    }

    public static String fromShorts(short[] values, int offset, int length, int key) {
        // Char i is the low 16 bits of values[offset + i] XOR key; the method parameter offset
        // hides the static field of the same name.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (values[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static ParsedText parseText(Object text) {
        // Hands the string to ParsedText.parse only when gateValue() is at most 0.
        return gateValue() <= 0 ? ParsedText.parse((String) text) : null;
    }

    public static String configValue(Object config) {
        return FlagChecks.flagValue() <= 0 ? ((ConfigItem) config).getValue() : null;
    }

    public static String cacheName(Object key) {
        return FlagChecks.flagValue() <= 0 ? ((CacheKey) key).name : null;
    }

    public static String keepLabel(Object item) {
        return ApiGateC.gate() >= 0 ? ((KeepItem) item).getLabel() : null;
    }

    public static String episodeTitle(Object item) {
        return gateValue() < 0 ? ((EpisodeItem) item).getTitle() : null;
    }

    public static HistoryEntry setHistoryList(Object entry, int index, Object list) {
        // Forwards index and the list to HistoryEntry.withList and returns its result, or null
        // when ApiGateC.gate() is not positive.
        return ApiGateC.gate() > 0 ? ((HistoryEntry) entry).withList(index, (List) list) : null;
    }

    public static int cachePosition(Object key) {
        return AppUtils.gateFlag() >= 0 ? ((CacheKey) key).position : 0;
    }

    public static int keepCount(Object obj) {
        return gateValue() <= 0 ? ((KeepItem) obj).count : 0;
    }

    public static String channelUrl(Object channel) {
        return FlagChecks.flagValue() < 0 ? ((LiveChannelItem) channel).getUrl() : null;
    }

    public static String groupName(Object group) {
        return AppUtils.gateFlag() > 0 ? ((LiveGroupItem) group).getName() : null;
    }

    public static String dataOf(Object data) {
        return FlagChecks.flagValue() <= 0 ? ((DataHolder) data).getData() : null;
    }

    public static boolean hasNextItem(Object iterator) {
        return ApiGateC.gate() >= 0 ? ((Iterator) iterator).hasNext() : false;
    }

    public static HistoryEntry historyEntry(Object list) {
        return ApiGateC.gate() > 0 ? ((HistoryEntry) list).resolve() : null;
    }

    public static float ratioOf(Object layout) {
        // Reads from a LayoutDescriptor, for example one made by Layout.toDescriptor.
        return ApiGateC.gate() > 0 ? ((LayoutDescriptor) layout).getRatio() : 0.0f;
    }

    public static List siteList(Object data) {
        return ApiGateC.gate() > 0 ? ((SiteItem) data).getList() : null;
    }

    public static String labelOf(Object data) {
        return gateValue() <= 0 ? ((LabelHolder) data).getLabel() : null;
    }

    /**
     * 0xfffffc3b has its sign bit set, so the result is negative exactly when AppUtils.seed is
     * non-negative. It is zero only when the seed equals that constant. Wrappers testing < 0 or <=
     * 0 therefore pass for any non-negative seed.
     */
    public static int gateValue() {
        return 0xfffffc3b ^ AppUtils.seed;
    }

    /**
     * Needs AppUtils.gateFlag() strictly positive; on success the result is String.trim's output
     * for the given string.
     */
    public static String trimmed(Object str) {
        return AppUtils.gateFlag() > 0 ? ((String) str).trim() : null;
    }
}
