/*
 * Wraps one queued Runnable for AppCompatDelegate.SerialExecutor. run executes the wrapped task
 * and then asks the executor to start the next queued one, so tasks run one after another.
 */
package androidx.appcompat.app;

public final class SerialExecutorTask implements Runnable {
    public final AppCompatDelegate.SerialExecutor executor;
    public final Runnable runnable;

    public SerialExecutorTask(AppCompatDelegate.SerialExecutor serialExecutor, Runnable runnable) {
        this.executor = serialExecutor;
        this.runnable = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Runnable runnable = this.runnable;
        AppCompatDelegate.SerialExecutor serialExecutor = this.executor;
        // scheduleNext sits in finally so the queue keeps draining even when this task throws;
        // without it, later queued tasks would never start.
        try {
            runnable.run();
        } finally {
            // scheduleNext runs exactly once per run, after the wrapped runnable returns or
            // throws; an exception still propagates after it.
            serialExecutor.scheduleNext();
        }
    }
}
