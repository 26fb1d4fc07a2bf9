/*
 * No methods; Bundle2's constructor takes this type as its first argument.
 */
package app.ui;

public interface Dependency5 {
}
