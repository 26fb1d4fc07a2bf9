/*
 * Supplies a Gson that maps camelCase Java fields to underscore-separated JSON keys; AppComponent
 * memoizes it, so Retrofit shares one instance.
 */
package app.network;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;

import javax.inject.Provider;

public final class GsonProvider implements Provider {
  public final NetworkModule module;

  public GsonProvider(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // Builds the Gson instance with lower_case_with_underscores field naming.
    LongSerializationPolicy policy = LongSerializationPolicy.DEFAULT;
    FieldNamingPolicy namingPolicy = FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES;
    // For example, a field named serverName is read from and written to the JSON key server_name.
    return new GsonBuilder().setFieldNamingPolicy(namingPolicy).setLongSerializationPolicy(policy).create();
  }
}
