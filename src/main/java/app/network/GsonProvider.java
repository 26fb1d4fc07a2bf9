package app.network;

import g.g.e.j_2;
import g.g.e.u;
import g.g.e.x;
import g.g.e.z.o_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public final class GsonProvider implements k.a.a {
  public final NetworkModule module;

  public GsonProvider(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // Builds the Gson instance with lower_case_with_underscores field naming.
    o_2 defaults = o_2.d;
    u policy = u.DEFAULT;
    HashMap map = new HashMap<>();
    // Both factory lists stay empty, so allFactories ends up empty; the +3 only reserves capacity.
    ArrayList<x> factories = new ArrayList<>();
    ArrayList<x> hierarchyFactories = new ArrayList<>();
    g.g.e.c namingPolicy = g.g.e.c.LOWER_CASE_WITH_UNDERSCORES;
    ArrayList<x> allFactories = new ArrayList<>(hierarchyFactories.size() + factories.size() + 3);
    allFactories.addAll(factories);
    // Plain factories go first, reversed; hierarchy factories follow, also reversed, after them.
    Collections.reverse(allFactories);
    ArrayList<x> reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
    Collections.reverse(reversedHierarchyFactories);
    allFactories.addAll(reversedHierarchyFactories);
    j_2 instance = new j_2(defaults, namingPolicy, map, false, false, false, true, false, false, false, policy, null, 2, 2,
        factories, hierarchyFactories, allFactories);
    return instance;
  }
}
