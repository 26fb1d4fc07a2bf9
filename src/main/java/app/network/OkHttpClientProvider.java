package app.network;

import java.util.concurrent.TimeUnit;

import n.z;

public final class OkHttpClientProvider implements k.a.a {
  public final NetworkModule module;

  public OkHttpClientProvider(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // Every call to get() starts a new builder and returns a new client.
    z.a builder = new z.a();
    TimeUnit unit = TimeUnit.SECONDS;
    // Three 60 second timeouts on the client builder.
    builder.r_2 = n.k0.c.b("timeout", 60L, unit);
    builder.s = n.k0.c.b("timeout", 60L, unit);
    builder.t = n.k0.c.b("timeout", 60L, unit);
    g.h.a.a interceptor = new g.h.a.a();
    builder.c_3.add(interceptor);
    // The client takes the builder's state at this point, so all settings must come before this
    // line.
    return new z(builder);
  }
}
