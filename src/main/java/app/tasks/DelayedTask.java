package app.tasks;

/**
 * A Runnable posted to the main thread; what it does depends on mode and on the target's type.
 */
public final class DelayedTask implements Runnable {
    public final int mode;
    public final Object target;

    public DelayedTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            // MODES-BEGIN (each area adds its own cases here)
            // MODES-END
            default:
                return;
        }
    }
}
