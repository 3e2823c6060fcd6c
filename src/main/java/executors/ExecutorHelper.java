package executors;

/**
 * The helper a DelegatingExecutor is built with and keeps beside its ExecutorService; the
 * executor calls nothing on it.
 */
public final class ExecutorHelper {
}
