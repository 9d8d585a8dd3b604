/*
 * Reports the width that Item.rectAt uses to place moving items.
 */
package model;

public interface Scene {
    int width();
}
