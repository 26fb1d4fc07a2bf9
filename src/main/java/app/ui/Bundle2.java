/*
 * Carries seven dependencies in final public fields set once by the constructor; parameters come
 * in the order 5, 2, 1, 4, 3, 7, 6, and since each has its own interface type, a misordered call
 * fails to compile unless one argument implements several of them.
 */
package app.ui;

/**
 * The seven dependencies that CompositeFactory gathers, in its argument order.
 */
public final class Bundle2 {
  public final Dependency5 dependency5;
  public final Dependency2 dependency2;
  public final Dependency dependency;
  public final Dependency4 dependency4;
  public final Dependency3 dependency3;
  public final Dependency7 dependency7;
  public final Dependency6 dependency6;

  public Bundle2(Dependency5 dependency5, Dependency2 dependency2, Dependency dependency,
      Dependency4 dependency4, Dependency3 dependency3, Dependency7 dependency7, Dependency6 dependency6) {
    this.dependency5 = dependency5;
    this.dependency2 = dependency2;
    this.dependency = dependency;
    this.dependency4 = dependency4;
    this.dependency3 = dependency3;
    this.dependency7 = dependency7;
    this.dependency6 = dependency6;
  }
}
