package analytics.report;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The threads uploads and cache writes run on, one each, so each kind runs in order.
 */
public class TaskExecutor {
    /**
     * Tasks given to one executor run one at a time, in the order they were submitted.
     */
    public static final ExecutorService uploadExecutor = Executors.newSingleThreadExecutor();
    public static final ExecutorService cacheExecutor = Executors.newSingleThreadExecutor();
}
