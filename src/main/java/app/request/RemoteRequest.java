package app.request;

/**
 * A request handed to app.task.TaskDispatcher.dispatch.
 */
public interface RemoteRequest {
}
