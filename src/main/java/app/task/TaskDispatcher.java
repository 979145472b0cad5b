/*
 * Defines how remote requests are dispatched and how continuations are run on executors.
 */
package app.task;

import java.util.concurrent.Executor;

import app.request.RemoteRequest;

public interface TaskDispatcher {
    void dispatch(RemoteRequest request);

    void runOn(Executor executor, TaskListener continuation);
}
