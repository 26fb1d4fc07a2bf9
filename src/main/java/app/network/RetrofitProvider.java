package app.network;

import g.g.e.j_2;

import n.z;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitProvider implements k.a.a {
  public final NetworkModule module;

  public final k.a.a<j_2> gsonProvider;

  public final k.a.a<z> okHttpClientProvider;

  public RetrofitProvider(NetworkModule module, k.a.a<j_2> gsonProvider,
      k.a.a<z> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Object get() {
    j_2 gson = gsonProvider.get();
    z okHttpClient = okHttpClientProvider.get();
    // Retrofit requires a base URL ending in '/'. Bodies go through the gsonProvider instance, and
    // interface methods may return RxJava 2 types.
    Retrofit instance = new Retrofit.Builder().baseUrl("https://backend.example/")
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl("https://backend.example/").client(okHttpClient)
        .build();
    return instance;
  }
}
