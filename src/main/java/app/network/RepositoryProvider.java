/*
 * Returns the AppRepository held in AppRepository.Holder.INSTANCE.
 */
package app.network;

import java.util.Objects;

import javax.inject.Provider;

import app.repository.AppRepository;

public final class RepositoryProvider implements Provider {
  public final RepositoryModule module;

  public RepositoryProvider(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    AppRepository instance = AppRepository.Holder.INSTANCE;
    // If that holder field is null, this throws a NullPointerException with the given message
    // instead of returning null.
    Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
