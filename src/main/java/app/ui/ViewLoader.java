/*
 * Defers producing a View2 to a TaskRunner: load() submits a LoadTask built from this loader, so
 * the task can reach its public context, settings and view.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.Future;

public final class ViewLoader implements Producer<View2> {

    public final TaskRunner taskRunner;

    public final Context context;

    public final Settings settings;

    public final View view;

    /**
     * The ViewGroup argument is stored in a field typed as plain View.
     */
    public ViewLoader(TaskRunner taskRunner, Context context, Settings settings, ViewGroup view) {
        this.taskRunner = taskRunner;
        this.context = context;
        this.settings = settings;
        this.view = view;
    }

    @Override
    public final Future<View2> load() {
        // Each call submits a new LoadTask and returns the runner's Future.
        return taskRunner.submit(new LoadTask(this));
    }
}
