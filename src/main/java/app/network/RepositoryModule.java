/*
 * A final class that declares no members at all.
 */
package app.network;

public final class RepositoryModule {
}
