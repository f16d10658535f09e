/*
 * Stand-in for androidx.work.WorkManager: beginWith(request) gives the continuation that enqueues
 * it. Enqueued work runs as WorkManager runs it: on a background
 * thread, the worker class is created through its (Context, WorkerParameters) constructor with the
 * application context and doWork() is called. What ran and each result are kept in `ran` and
 * `results` (in order) for a run or a test to see. No retries, constraints or persistence.
 */
package androidx.work;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

public final class WorkManager {
    private static WorkManager instance;

    /** Workers that ran, in order. */
    public final List<ListenableWorker> ran = Collections.synchronizedList(new ArrayList<>());
    /** Their results in order: a ListenableWorker.Result, or the exception if the worker could not be created or threw. */
    public final BlockingQueue<Object> results = new LinkedBlockingQueue<>();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "WorkManager");
        thread.setDaemon(true);
        return thread;
    });

    private WorkManager() {
    }

    /**
     * Creates itself on first call; androidx instead throws IllegalStateException when WorkManager
     * was never initialized.
     */
    public static synchronized WorkManager getInstance() {
        if (instance == null) {
            instance = new WorkManager();
        }
        return instance;
    }

    public WorkContinuation beginWith(OneTimeWorkRequest request) {
        return new WorkContinuation(this, request);
    }

    void enqueue(OneTimeWorkRequest request) {
        executor.execute(() -> {
            Object result;
            try {
                ListenableWorker worker = request.workerClass
                        .getDeclaredConstructor(Context.class, WorkerParameters.class)
                        .newInstance(applicationContext(), new WorkerParameters());
                ran.add(worker);
                // Only Worker subclasses run: other ListenableWorkers fail this cast, whereas
                // androidx calls startWork on any.
                result = ((Worker) worker).doWork();
            } catch (Exception e) {
                e.printStackTrace();
                result = e;
            }
            results.add(result);
        });
    }

    // The real library is handed the application context by its start-up initializer; the
    // stand-in asks the process for its Application.
    private static Context applicationContext() throws Exception {
        return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
    }
}
