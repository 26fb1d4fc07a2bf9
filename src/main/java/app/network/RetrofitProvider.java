/*
 * Assembles the Retrofit instance from the shared Gson and OkHttp client. Responses are decoded
 * with Gson, and RxJava 2 call adapters let RetroClient methods return RxJava types.
 */
package app.network;

import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitProvider implements Provider {
  public final NetworkModule module;

  public final Provider<Gson> gsonProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitProvider(NetworkModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Object get() {
    Gson gson = gsonProvider.get();
    OkHttpClient okHttpClient = okHttpClientProvider.get();
    return new Retrofit.Builder().baseUrl("https://backend.example/")
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl("https://backend.example/").client(okHttpClient)
        // The "api.base.url" system property points runs and tests at another backend.
        .baseUrl(System.getProperty("api.base.url", "https://backend.example/"))
        .build();
  }
}
