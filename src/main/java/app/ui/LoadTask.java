/*
 * Its only state is the final loader reference fixed at construction; TaskRunner.submit accepts
 * it.
 */
package app.ui;

/**
 * One load of a ViewLoader, run by its TaskRunner.
 */
public final class LoadTask {
  public final ViewLoader loader;

  public LoadTask(ViewLoader loader) {
    this.loader = loader;
  }
}
