/*
 * Stand-in for androidx.work.WorkContinuation: enqueue() hands its request to the WorkManager.
 */
package androidx.work;

public final class WorkContinuation {
    private final WorkManager manager;
    private final OneTimeWorkRequest request;

    WorkContinuation(WorkManager manager, OneTimeWorkRequest request) {
        this.manager = manager;
        this.request = request;
    }

    /**
     * Returns void here; androidx returns an Operation.
     */
    public void enqueue() {
        manager.enqueue(request);
    }
}
