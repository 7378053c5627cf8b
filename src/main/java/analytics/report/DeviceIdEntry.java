/*
 * Pairs a device identifier value with the kind of identifier it is.
 */
package analytics.report;

public class DeviceIdEntry {
  public DeviceIdType type;
  public String value;

  public DeviceIdEntry(DeviceIdType type, String value) {
    this.type = type;
    this.value = value;
  }
}
