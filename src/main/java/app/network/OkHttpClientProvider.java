/*
 * Builds the OkHttp client that Retrofit sends its requests through, with fixed timeouts and a
 * logging interceptor.
 */
package app.network;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientProvider implements Provider {
  public final NetworkModule module;

  public OkHttpClientProvider(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    TimeUnit unit = TimeUnit.SECONDS;
    // Three 60 second timeouts on the client builder.
    builder.connectTimeout(60L, unit);
    builder.readTimeout(60L, unit);
    builder.writeTimeout(60L, unit);
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
    // The interceptor keeps its default level, which is NONE in OkHttp's logging library, so
    // nothing is logged unless the level is changed.
    builder.addInterceptor(interceptor);
    return builder.build();
  }
}
