package app.init;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

import runner.TaskRunner;

/**
 * Runs the initialization task once.
 */
public final class MapsSdkInitializer {

    private static final AtomicBoolean initialized = new AtomicBoolean();

    /**
     * Starts the initialization task on the first call only.
     */
    public static void initOnce(Context context) {
        // Only the first caller submits the task, even under concurrent calls. The flag is never
        // reset, so the task never reruns.
        if (!initialized.getAndSet(true)) {
            TaskRunner.run(new InitTask(context));
        }
    }
}
