/*
 * Checks how ConstraintStopRunnable passes a finished delegate future's result to a
 * ConstraintTrackingWorker's own result future. setUp starts the worker and completes the delegate
 * before any test runs. Each test then runs the runnable once and reads the worker's future. It
 * expects retry when the worker's constraints were reported unmet, and the delegate's result
 * otherwise.
 */
package app.work.tracking;

import static org.junit.Assert.assertEquals;

import androidx.work.Data;
import androidx.work.ListenableWorker.Result;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 18: when the tracked delegate finishes, its result becomes the worker's unless the constraints changed. */
@RunWith(RobolectricTestRunner.class)
public class ConstraintStopRunnableTest {
    private ConstraintTrackingWorker worker;
    private ListenableFuture<Result> workerResult;
    private final SettableFuture<Result> delegate = SettableFuture.create();

    @Before
    public void setUp() {
        // The worker's background executor runs nothing: the delegate is the test's.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, List.of(),
                new WorkerParameters.RuntimeExtras(), 0, command -> { }, null, null, null, null);
        worker = new ConstraintTrackingWorker(RuntimeEnvironment.getApplication(), params);
        // The future taken here is the one both tests read after the runnable has run.
        workerResult = worker.startWork();
        // The delegate is already complete when run() is called, so neither test has to wait for
        // it.
        delegate.set(Result.success(new Data.Builder().putString("done", "yes").build()));
    }

    @Test
    public void aConstraintChangeWhileTheDelegateRunsGivesARetry() throws Exception {
        // A list that holds the worker's own id reports this worker's constraints as unmet.
        worker.onAllConstraintsNotMet(List.of(worker.getId().toString()));

        new ConstraintStopRunnable(worker, delegate).run();

        assertEquals(Result.retry(), workerResult.get());
    }

    @Test
    public void otherwiseTheDelegatesResultIsTheWorkers() throws Exception {
        new ConstraintStopRunnable(worker, delegate).run();

        assertEquals(delegate.get(), workerResult.get());
    }
}
