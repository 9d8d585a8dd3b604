// Stands in for glide's obfuscated f_2 helper: fixes addresses (i for a typed config url, e for a site's).
package com.bumptech.glide;

public final class f_2 {

    /** An address without a scheme is a web address; blank text and local paths stay as they are. */
    public static String i(String url) {
        return url.isEmpty() || url.startsWith("/") || url.contains("://") ? url : "http://" + url;
    }

    public static String e(String url) {
        return i(url.trim());
    }
}
