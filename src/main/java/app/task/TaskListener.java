package app.task;

/**
 * A continuation that TaskDispatcher.runOn runs on the caller's executor.
 */
public interface TaskListener {
}
