// Stands in for media3's MediaItem: j_2 is its subtitle configuration, j_2.a_2 that configuration's builder.
package m1;

import android.net.Uri;

public class t_2 {

    /** A subtitle: uri a, mime type b, language c, selection flags d, label f. */
    public static final class j_2 {
        public final Uri a;
        public final String b;
        public final String c;
        public final int d;
        public final String f;

        public j_2(a_2 builder) {
            a = builder.a;
            b = builder.b;
            c = builder.c;
            d = builder.d;
            f = builder.f;
        }

        public static final class a_2 {
            public final Uri a;
            public String b;
            public String c;
            public int d;
            public String f;

            public a_2(Uri uri) {
                a = uri;
            }
        }
    }
}
