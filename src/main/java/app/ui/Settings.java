/*
 * An interface that declares no methods and carries no constants.
 */
package app.ui;

public interface Settings {
}
