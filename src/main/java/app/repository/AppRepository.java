/*
 * The instance is created when Holder first loads, which the JVM does once.
 */
package app.repository;

/**
 * The app-wide repository; one instance, held by {@link Holder}.
 */
public final class AppRepository {
  public static final class Holder {
    public static final AppRepository INSTANCE = new AppRepository();
  }
}
