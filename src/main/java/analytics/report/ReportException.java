/*
 * Checked exception that carries only a message.
 */
package analytics.report;

public class ReportException extends Exception {
  public ReportException(String msg) {
    super(msg);
  }
}
