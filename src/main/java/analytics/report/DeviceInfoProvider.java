/*
 * Supplies device data for reports through a lazily created singleton: a persistent random install
 * identifier, and a bit mask of which device identifiers the per-tag, per-type configuration
 * allows. The identifier is looked up in memory first, then in stored preferences, and is
 * generated only when both are empty. Once it is written to storage, it stays the same across
 * runs. The public context field is used for the preference reads and writes and is also read
 * directly by EventUploader.
 */
package analytics.report;

import analytics.core.AnalyticsContext;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceInfoProvider {
    public Context context;

  public static DeviceInfoProvider instance = null;

  public static DeviceInfoProvider getInstance() {
        // Locking on the class means concurrent first calls still share a single instance.
        synchronized (DeviceInfoProvider.class) {
            if (instance == null) {
                instance = new DeviceInfoProvider();
            }
            return instance;
        }
    }

    /**
     * Returns an empty string when hasConfig is false, without touching the cache or storage.
     * Otherwise the in-memory value wins. A stored value is copied into memory. When neither
     * exists, a fresh 32-character UUID with dashes removed is stored under global_v2/uuid and
     * cached.
     */
    public String getUuid(boolean hasConfig) {
        String uuid = "";
        if (!hasConfig) {
            return uuid;
        }
        uuid = ConfigManager.getInstance().deviceConfig.uuid;
        if (TextUtils.isEmpty(uuid)) {
            uuid = PackageUtils.getString(context, "global_v2", "uuid", "");
            if (TextUtils.isEmpty(uuid)) {
                uuid = UUID.randomUUID().toString().replace("-", "");
                PackageUtils.putString(context, "global_v2", "uuid", uuid);
            }
            ConfigManager.getInstance().deviceConfig.uuid = uuid;
        }

        return uuid;
    }

    public static class DeviceIdParams extends DeviceIdSelector {
        public DeviceIdParams(String tag, String type) {
            this.tag = tag;
            this.type = type;
        }

        /**
         * Builds a mask from the tag and type config: 4 if UDID is allowed, 2 for IMEI, 1 for SN.
         * A null config contributes 0. Example: UDID and SN allowed gives 4 | 1 = 5.
         */
        public int getIdFlags() {
              ProviderFlags flg = null;
              int ret = 0;
              flg = AnalyticsContext.getDeviceIdConfig(tag, type);
              ret |= ((null != flg && flg.allowUdid) ? 4 : 0);
              flg = AnalyticsContext.getDeviceIdConfig(tag, type);
              ret |= ((null != flg && flg.allowImei) ? 2 : 0);
              flg = AnalyticsContext.getDeviceIdConfig(tag, type);
              ret |= ((null != flg && flg.allowSn) ? 1 : 0);
              return ret;
      }

        public String tag;
        public String type;

    }
}
