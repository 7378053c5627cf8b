package app.work.tracking;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.concurrent.ResultCompleter;

/**
 * Runs on the delegate's completion: if constraints went unmet meanwhile the work is retried,
 * otherwise the delegate's result becomes this worker's.
 */
public class ConstraintStopRunnable implements Runnable {

    public final ConstraintTrackingWorker worker;

    public final ResultCompleter completer;

    public ConstraintStopRunnable( ConstraintTrackingWorker worker,  ResultCompleter completer) {
        this.worker = worker;
        this.completer = completer;
    }

    @Override
    public void run() {
        // Holding the worker lock keeps the unmet check and the future update atomic against a
        // concurrent constraint change.
        synchronized (worker.mLock) {
            // Retry when the constraints became unmet, otherwise hand over the delegate's result
            if (worker.mAreConstraintsUnmet) {
                worker.setFutureRetry();
            } else {
                worker.mFuture.setFuture(completer);
            }
        }
    }
}
