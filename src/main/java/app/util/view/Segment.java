/*
 * Behaves exactly like Path and adds no members.
 */
package app.util.view;

import android.graphics.Path;

public class Segment extends Path {
}
