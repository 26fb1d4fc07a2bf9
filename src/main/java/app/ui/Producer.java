/*
 * A single-method interface whose load returns a Future for a value of type T.
 */
package app.ui;

import java.util.concurrent.Future;

public interface Producer<T> {
  Future<T> load();
}
