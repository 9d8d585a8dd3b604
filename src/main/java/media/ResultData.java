/*
 * An empty type with no fields, methods or declared constructors.
 */
package media;

public class ResultData {
}
