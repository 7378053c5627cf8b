/*
 * Decides how a constraint-tracking worker completes: under the worker's own lock it either marks
 * the worker for retry or makes the worker's future follow the given future. Doing both the flag
 * check and the future update inside that lock keeps them as one step for other code that locks
 * the same object.
 */
package app.work.tracking;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ConstraintStopRunnable implements Runnable {

    public final ConstraintTrackingWorker worker;

    /**
     * Its outcome becomes the worker's result when the constraints are still met, because
     * setFuture makes the worker's future complete the same way.
     */
    public final ListenableFuture<ListenableWorker.Result> completer;

    public ConstraintStopRunnable( ConstraintTrackingWorker worker,  ListenableFuture<ListenableWorker.Result> completer) {
        this.worker = worker;
        this.completer = completer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        try {
            synchronized (field("mLock")) {
                // Retry when the constraints became unmet, otherwise hand over the delegate's result
                if ((Boolean) field("mAreConstraintsUnmet")) {
                    Method setFutureRetry = ConstraintTrackingWorker.class.getDeclaredMethod("setFutureRetry");
                    setFutureRetry.setAccessible(true);
                    setFutureRetry.invoke(worker);
                } else {
                    ((SettableFuture<ListenableWorker.Result>) field("mFuture")).setFuture(completer);
                }
            }
        } catch (ReflectiveOperationException e) {
            // A missing field or method, or a failed invoke, is rethrown as an unchecked exception
            // that carries the cause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The worker's lock, flag and future are package-private in androidx.work, so they are read
     * by reflection.
     */
    private Object field(String name) throws ReflectiveOperationException {
        Field field = ConstraintTrackingWorker.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(worker);
    }
}
