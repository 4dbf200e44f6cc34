package shared.taxi.ui.android;

import android.os.AsyncTask;

public final class TaskRunner {
    /** Runs the task on a new thread of the given name. */
    public static <P> void execute(AsyncTask<P, ?, ?> task, String name, P[] params) {
        // Each call starts its own thread instead of using AsyncTask's shared executor.
        task.executeOnExecutor(runnable -> new Thread(runnable, name).start(), params);
    }
}
