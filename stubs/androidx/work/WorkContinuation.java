/*
 * Stand-in for androidx.work.WorkContinuation, under the renamed member the app calls:
 * Q281() = enqueue().
 */
package androidx.work;

public final class WorkContinuation {
    private final WorkManager manager;
    private final OneTimeWorkRequest request;

    WorkContinuation(WorkManager manager, OneTimeWorkRequest request) {
        this.manager = manager;
        this.request = request;
    }

    /** enqueue(). */
    public void Q281() {
        manager.enqueue(request);
    }
}
