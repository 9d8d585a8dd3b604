// Stands in for the image library's obfuscated helper that adds a suppressed throwable.
package com.bumptech.glide;

public class e_2 {
    public static void c(Throwable first, Throwable second) {
        first.addSuppressed(second);
    }
}
