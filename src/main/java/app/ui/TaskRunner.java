/*
 * Accepts a LoadTask and returns a Future that yields the resulting View2.
 */
package app.ui;

import java.util.concurrent.Future;

public interface TaskRunner {
  Future<View2> submit(LoadTask task);
}
