/*
 * Stand-in for androidx.work.WorkerParameters: what WorkManager hands a worker it creates. The
 * app reads nothing from it.
 */
package androidx.work;

public final class WorkerParameters {
    WorkerParameters() {
    }
}
