/*
 * Kinds of device identifier a report can carry; EMPTY means none was selected.
 */
package analytics.report;

public enum DeviceIdType {
    IMEI,
    UDID,
    SN,
    EMPTY;

    DeviceIdType() {
    }
}
