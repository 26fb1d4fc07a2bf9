/*
 * An empty interface, passed to Bundle2 as the last constructor argument.
 */
package app.ui;

public interface Dependency6 {
}
