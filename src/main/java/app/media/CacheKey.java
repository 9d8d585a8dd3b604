/*
 * Immutable key built from a VodItem and a list position, for use in hash-based collections.
 * equals and hashCode both use only name and position, read through ValueAccessors, so shape
 * travels with the key without affecting its identity.
 */
package app.media;

import java.util.Objects;

public final class CacheKey {
    public final String name;
    public final int position;
    public final Shape shape;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        CacheKey other = (CacheKey) obj;
        // Two keys with the same name and position are equal even when their shapes differ; names
        // are compared through AppUtils.objectEquals, which casts the first name to String.
        if (AppUtils.objectEquals(ValueAccessors.cacheName(this), ValueAccessors.cacheName(other)) && ValueAccessors.cachePosition(this) == ValueAccessors.cachePosition(other)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(ValueAccessors.cacheName(this), ValueAccessors.cachePosition(this));
    }

    public CacheKey(VodItem vodItem, int position) {
        this.name = ApiGateC.vodName(vodItem);
        // shape stays null when the item has no layout; layoutOf is called twice, once to test and
        // once to convert.
        this.shape = AppUtils.layoutOf(vodItem) != null ? ApiGateC.shapeOf(AppUtils.layoutOf(vodItem)) : null;
        this.position = position;
    }
}
