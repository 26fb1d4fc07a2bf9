/*
 * Empty interface; one instance is stored in Bundle2's dependency4 field.
 */
package app.ui;

public interface Dependency4 {
}
