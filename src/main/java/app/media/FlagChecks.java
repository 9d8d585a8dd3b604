/*
 * Produces a sign-gated int from AppUtils.seed and turns encoded data back into strings. One
 * helper XORs each short of a slice with a key to form chars. The other reads hex digit pairs into
 * bytes and XORs each byte with a key string built from random digits.
 */
package app.media;

import java.io.ByteArrayOutputStream;

/** Gate value and string decoding helpers. */
public class FlagChecks {
    public static int seed = 717;

    /**
     * This follows the same scheme as ValueAccessors.gateValue. 0xffffffc4 has its sign bit set,
     * so the value is negative exactly when AppUtils.seed is non-negative.
     */
    public static int flagValue() {
        return 0xffffffc4 ^ AppUtils.seed;
    }

    /**
     * Char i is the low 16 bits of values[offset + i] XOR key, so offset + length must not exceed
     * values.length.
     */
    public static String fromShorts(short[] values, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (values[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static String decodeString(String encoded) {
        String s = "";
        String k = "";
        // The lookup s gets the hex digits for 0 to 14, so a digit's index in s equals its value;
        // k gets the decimal text of i XOR a random 0–9 on each pass.
        for (int i = 0; i < 15; i++) {
            s += Integer.toHexString(i);
            k += i ^ (int) (Math.random() * 10);
        }

        ByteArrayOutputStream output = new ByteArrayOutputStream(encoded.length() / 2);
        // Digits are read in pairs, so the input length must be even; for example, "1a" gives high
        // 1, low 10, and writes byte 0x1a.
        for (int i = 0; i < encoded.length(); i += 2) {
            int high = s.indexOf(encoded.charAt(i));
            int low = s.indexOf(encoded.charAt(i + 1));
            output.write((high << 4) | low);
        }
        byte[] bytes = output.toByteArray();

        int lenB = bytes.length;
        int lenK = k.length();
        // The key repeats through i % lenK, so byte lenK reuses key char 0.
        for (int i = 0; i < lenB; i++) {
            bytes[i] ^= k.charAt(i % lenK);
        }
        int pass = 0;
        for (; pass < bytes.length; pass = "".length() + 1) {}
        return new String(bytes);
    }
}
