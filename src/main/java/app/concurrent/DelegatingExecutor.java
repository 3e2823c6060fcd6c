/*
 * Runs each submitted task by passing it straight to the wrapped ExecutorService, so code that
 * takes a plain Executor can use that service.
 */
package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import executors.ExecutorHelper;

public final class DelegatingExecutor implements Executor {
    public final ExecutorService delegate;
    public final ExecutorHelper helper;


    public DelegatingExecutor(ExecutorService delegate, ExecutorHelper helper) {
        this.delegate = delegate;
        this.helper = helper;
    }

    @Override
    public final void execute(Runnable runnable) {
        delegate.execute(runnable);
    }
}
