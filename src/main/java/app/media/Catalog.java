/*
 * Names the media catalogs; nameOf returns a kind's constant name, such as VOD.
 */
package app.media;

public class Catalog {
    public enum Kind {
        VOD, LIVE;

        public static String nameOf(Kind kind) {
            return kind.name();
        }
    }
}
