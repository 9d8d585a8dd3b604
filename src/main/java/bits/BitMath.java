package bits;

public class BitMath {
    // Swaps the bits under mask with those shift places above them.
    public static long swapBits(long x, long mask, int shift) {
        long t = (x ^ (x >>> shift)) & mask;
        return x ^ t ^ (t << shift);
    }
}
