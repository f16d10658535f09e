/*
 * Stand-in for androidx.work.ListenableWorker, with Result under the renamed member the app calls:
 * Result.JW283() = Result.success().
 */
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {
    private final Context appContext;
    private final WorkerParameters params;

    public ListenableWorker(Context appContext, WorkerParameters params) {
        this.appContext = appContext;
        this.params = params;
    }

    public abstract static class Result {
        Result() {
        }

        /** Result.success(). */
        public static Result JW283() {
            return new Success();
        }

        public static final class Success extends Result {
        }
    }
}
