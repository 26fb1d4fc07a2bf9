/*
 * Each get() returns a new ServerListSubcomponentFactory bound to the stored AppComponent
 * instance.
 */
package app.di;

public class ServerListActivityInjectorFactory implements javax.inject.Provider<Object> {
  public final AppComponent component;

  public ServerListActivityInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return component.new ServerListSubcomponentFactory(null);
  }
}
