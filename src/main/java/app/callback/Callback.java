/*
 * Listener contract for a task that reports start, progress, success, cancel and failure with its
 * Throwable, and answers four state queries.
 */
package app.callback;

public interface Callback {
    void onStarted(Object data);
    void onProgress(Object data);
    void onSuccess(Object data);
    void onCancel(Object data);
    void onFailure(Object data, Throwable e);
    boolean isRunning();
    boolean isPaused();
    boolean isActive();
    boolean isFinished();
}
