/*
 * Turns the shared Retrofit instance into a RetroClient implementation. AppComponent memoizes this
 * provider, so create runs only once.
 */
package app.network;

import app.api.RetroClient;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetroClientProvider implements Provider {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public RetroClientProvider(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    Retrofit retrofit = retrofitProvider.get();
    // Retrofit.create returns a proxy whose method calls become HTTP requests.
    return retrofit.create(RetroClient.class);
  }
}
