/*
 * Stand-in for androidx.work.OneTimeWorkRequest: a request to run one worker class once.
 */
package androidx.work;

public final class OneTimeWorkRequest {
    final Class<? extends ListenableWorker> workerClass;

    OneTimeWorkRequest(Class<? extends ListenableWorker> workerClass) {
        this.workerClass = workerClass;
    }

    public static final class Builder {
        private final Class<? extends ListenableWorker> workerClass;

        public Builder(Class<? extends ListenableWorker> workerClass) {
            this.workerClass = workerClass;
        }

        /**
         * Unlike androidx, the builder takes no input data or constraints.
         */
        public OneTimeWorkRequest build() {
            return new OneTimeWorkRequest(workerClass);
        }
    }
}
