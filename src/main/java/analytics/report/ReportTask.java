package analytics.report;

/**
 * Work on a batch of events, run on one of TaskExecutor's executors.
 */
public interface ReportTask extends Runnable {
}
