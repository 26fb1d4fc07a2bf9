/*
 * Builds a fresh Bundle2 on demand from seven injected providers. The providers are stored once,
 * at construction. Each get() then pulls one value from each provider and hands them all to the
 * Bundle2 constructor. Nothing is cached between calls, so how repeated get() calls relate depends
 * entirely on what each provider returns.
 */
package app.ui;

import java.util.function.Supplier;

import javax.inject.Provider;

/**
 * Supplier is used as a raw type, so get() is declared to return Object and callers must cast the
 * result to Bundle2 themselves.
 */
public final class CompositeFactory implements Supplier {
    /**
     * The provider fields are public and final, assigned once in the constructor; they are only
     * queried inside get(), never at construction time.
     */
    public final Provider<Dependency5> dependency5Provider;

    public final Provider<Dependency2> dependency2Provider;

    public final Provider<Dependency> dependencyProvider;

    public final Provider<Dependency4> dependency4Provider;

    public final Provider<Dependency3> dependency3Provider;

    public final Provider<Dependency7> dependency7Provider;

    public final Provider<Dependency6> dependency6Provider;

    /**
     * No null checks happen here, so a null provider is accepted silently and only surfaces as a
     * NullPointerException when get() calls it.
     */
    public CompositeFactory(Provider<Dependency5> dependency5Provider,
                            Provider<Dependency2> dependency2Provider,
                            Provider<Dependency> dependencyProvider,
                            Provider<Dependency4> dependency4Provider,
                            Provider<Dependency3> dependency3Provider,
                            Provider<Dependency7> dependency7Provider,
                            Provider<Dependency6> dependency6Provider) {
        this.dependency5Provider = dependency5Provider;
        this.dependency2Provider = dependency2Provider;
        this.dependencyProvider = dependencyProvider;
        this.dependency4Provider = dependency4Provider;
        this.dependency3Provider = dependency3Provider;
        this.dependency7Provider = dependency7Provider;
        this.dependency6Provider = dependency6Provider;
    }

    /**
     * The static create passes its arguments straight to the constructor in the same order,
     * returning a new factory on every call.
     */
    public static CompositeFactory create(Provider<Dependency5> dependency5Provider,
                                          Provider<Dependency2> dependency2Provider,
                                          Provider<Dependency> dependencyProvider,
                                          Provider<Dependency4> dependency4Provider,
                                          Provider<Dependency3> dependency3Provider,
                                          Provider<Dependency7> dependency7Provider,
                                          Provider<Dependency6> dependency6Provider) {
        return new CompositeFactory(dependency5Provider, dependency2Provider, dependencyProvider, dependency4Provider, dependency3Provider, dependency7Provider, dependency6Provider);
    }

    @Override
    public final Object get() {
        // Each call asks every provider once, in this fixed order, so one get() yields one Bundle2
        // from seven lookups. The argument order follows Bundle2's parameters, with Dependency
        // third.
        return new Bundle2(dependency5Provider.get(), dependency2Provider.get(),
            dependencyProvider.get(), dependency4Provider.get(), dependency3Provider.get(),
            dependency7Provider.get(), dependency6Provider.get());
    }
}
