/*
 * An interface with no methods; TaskRunner's futures yield values of this type.
 */
package app.ui;

public interface View2 {
}
