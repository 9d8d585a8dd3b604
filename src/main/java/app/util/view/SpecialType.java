package app.util.view;

/**
 * An interface with no methods, used only as a type.
 */
public interface SpecialType {
}
