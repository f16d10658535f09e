/*
 * Stand-in for androidx.work.ListenableWorker, with its Result (success only).
 */
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {
    private final Context appContext;
    private final WorkerParameters params;

    /**
     * Unlike androidx, no getter such as getApplicationContext exposes these.
     */
    public ListenableWorker(Context appContext, WorkerParameters params) {
        this.appContext = appContext;
        this.params = params;
    }

    public abstract static class Result {
        Result() {
        }

        public static Result success() {
            return new Success();
        }

        public static final class Success extends Result {
        }
    }
}
