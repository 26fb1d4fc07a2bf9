/*
 * Each get() returns a new MainSubcomponentFactory bound to the stored AppComponent.
 */
package app.di;

public class MainActivityInjectorFactory implements javax.inject.Provider<Object> {
  public final AppComponent component;

  public MainActivityInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return component.new MainSubcomponentFactory(null);
  }
}
