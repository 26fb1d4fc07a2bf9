package app.network;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Excluder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import javax.inject.Provider;

public final class GsonProvider implements Provider {
  public final NetworkModule module;

  public GsonProvider(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // Builds the Gson instance with lower_case_with_underscores field naming.
    Excluder defaults = Excluder.DEFAULT;
    LongSerializationPolicy policy = LongSerializationPolicy.DEFAULT;
    HashMap map = new HashMap<>();
    // Both factory lists stay empty, so allFactories ends up empty; the +3 only reserves capacity.
    ArrayList<TypeAdapterFactory> factories = new ArrayList<>();
    ArrayList<TypeAdapterFactory> hierarchyFactories = new ArrayList<>();
    FieldNamingPolicy namingPolicy = FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES;
    ArrayList<TypeAdapterFactory> allFactories = new ArrayList<>(hierarchyFactories.size() + factories.size() + 3);
    allFactories.addAll(factories);
    // Plain factories go first, reversed; hierarchy factories follow, also reversed, after them.
    Collections.reverse(allFactories);
    ArrayList<TypeAdapterFactory> reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
    Collections.reverse(reversedHierarchyFactories);
    allFactories.addAll(reversedHierarchyFactories);
    // Gson's full constructor is not public: the builder's defaults are the settings above.
    Gson instance = new GsonBuilder().setFieldNamingPolicy(namingPolicy).setLongSerializationPolicy(policy).create();
    return instance;
  }
}
