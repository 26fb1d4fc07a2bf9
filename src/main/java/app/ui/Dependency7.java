/*
 * Declares nothing; Bundle2 takes it as its sixth constructor argument.
 */
package app.ui;

public interface Dependency7 {
}
