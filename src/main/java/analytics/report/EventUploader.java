/*
 * Turns a list of recorded events into upload jobs. Events are handled in chunks of up to 500.
 * Each chunk gets its own request id, loses events older than the configured retention window, and
 * is stored under a backup key. It is then either built into an encrypted request or handed to a
 * cache task when no encrypted session key exists. Session keys live in the shared ConfigHolder:
 * the RSA public key is read from an asset, and a random 16-character key is generated and
 * RSA-encrypted on first use and again after 12 hours. The request holds a header, device info
 * with one selected identifier, environment info and the events, serialized to JSON, compressed
 * and passed to the upload executor.
 */
package analytics.report;

import analytics.core.AnalyticsContext;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.util.Pair;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import secure.common.hash.HashUtil;
import secure.common.random.RandomUtil;

public class EventUploader {
  public List<EventRecord> events;
  public String tag;
  public String serviceType;
  /**
   * uploadEvents takes events and tag as parameters, which shadow the fields of the same name;
   * appId is read from the field as the environment appId.
   */
  public String appId;

  public EventUploader(List<EventRecord> events, String tag, String serviceType, String appId) {
    this.events = events;
    this.tag = tag;
    this.serviceType = serviceType;
    this.appId = appId;
  }

  /**
   * Returns at once on an empty list. type picks the endpoint path and service id ('oper',
   * 'maint', 'diffprivacy'), and 'preins' may proceed without a URL. All sending and caching is
   * queued on executors, so nothing is reported back to the caller.
   */
  public final void uploadEvents(List<EventRecord> events, String type, String tag)
  {
    String collectUrl;
    String msg;
    String eventId;
    byte[] bytes;
    String encryptKey;
    ReportData reportdata;
    long preTime;

    if (events.isEmpty()) {
      return;
    }
    ArrayList<EventRecord> eventRecords;
    int headSize = 500;
    // Chunk count is size / 500 + 1; for example, 1200 events give chunks of 500, 500 and 200.
    int getSendTime = events.size() / headSize + 1;

    for (int subListIndex = 0; subListIndex < getSendTime; subListIndex++) {
      // subList is a view on the caller's list, and Math.min clamps the end of the last chunk to
      // the list size.
      List<EventRecord> subEvents = events.subList(subListIndex * headSize,
          Math.min(events.size(), (subListIndex + 1) * headSize));

      // One 32-character id per chunk, reused in the backup key, as the header request id and by
      // the cache or upload task.
      eventId = UUID.randomUUID().toString().replace("-", "");

      long nowTime = System.currentTimeMillis();

      ReportSettings settings = PackageUtils.getReportSettings(tag, type);
      long dataTime;
      if (settings != null) {
        // Retention window in milliseconds: cacheDays days, or 7 days without settings. Example:
        // cacheDays 3 gives 3 × 86,400,000 = 259,200,000 ms.
        dataTime = settings.cacheDays * 24L * 3600L * 1000L;
      } else {
        dataTime = 7L * 24L * 3600L * 1000L;
      }
      eventRecords = new ArrayList<>();
      for (EventRecord event : subEvents) {
        // An event is kept only when its time parses as epoch milliseconds no older than the
        // window; empty or unparseable times count as expired and are dropped. A time in the
        // future gives a negative distance and is kept.
        boolean timeExpired = true;
        String eventUtc = event.eventTime;
        if (!TextUtils.isEmpty(eventUtc)) {
          try {
            long eventTime = Long.parseLong(eventUtc);
            long timeDis = nowTime - eventTime;
            if (timeDis <= dataTime) {
              timeExpired = false;
            } else {
              timeExpired = true;
            }
          } catch (NumberFormatException e) {
            HmsLogger.warn("hmsSdk", "isTimeExpired(): Data type conversion error : number format !");
            timeExpired = true;
          }
        }
        if (!timeExpired) {
          eventRecords.add(event);
        }
      }
      if (eventRecords.size() > 0) {
        String appid = appId;
        ReportSettings reportSettings2 = PackageUtils.getReportSettings(tag, type);
        String url = "";
        if (reportSettings2 != null) {
          url = reportSettings2.collectUrl;
        }
        // The endpoint path depends on type. An empty base URL, or any type other than the three
        // listed, leaves collectUrl empty.
        if (TextUtils.isEmpty(url)) {
          HmsLogger.infoFormat("hmsSdk", "No report address,TAG : %s,TYPE: %s ", tag, type);
          collectUrl = "";
        } else if ("oper".equals(type)) {
          collectUrl = "{url}/common/hmshioperqrt".replace("{url}", url);
        } else if ("maint".equals(type)) {
          collectUrl = "{url}/common/hmshimaintqrt".replace("{url}", url);
        } else if ("diffprivacy".equals(type)) {
          collectUrl = "{url}/common/common2".replace("{url}", url);
        } else {
          collectUrl = "";
        }

        // Proceeds when a URL exists, or for 'preins' even without one; otherwise the chunk is
        // only logged and dropped.
        if (!(TextUtils.isEmpty(collectUrl)) || "preins".equals(type)) {
          // Events of the two config tags are never written to the backup store.
          if (!"_hms_config_tag".equals(tag) && !"_openness_config_tag".equals(tag)) {
            // Only the backup write is skipped once backup_event passes the 5242880 limit checked
            // by isFileOverLimit; the upload below still goes ahead.
            if (AppUtils.isFileOverLimit(AnalyticsContext.getContext(), "backup_event", 5242880)) {
              HmsLogger.info("hmsSdk", "backup file reach max limited size, discard new event ");
            } else {
              JSONArray eventArray = new JSONArray();
              for (EventRecord event : eventRecords) {
                JSONObject tmpObject;
                try {
                  // An event that fails to serialize is left out of the backup but stays in
                  // eventRecords and is still sent.
                  tmpObject = event.toJson();
                } catch (JSONException e) {
                  HmsLogger.debug("hmsSdk", "handleEvents: json error,Abandon this data");
                  continue;
                }
                eventArray.put(tmpObject);
              }
              // The key combines tag, type and the chunk's eventId, so each chunk has its own
              // entry.
              String key = PackageUtils.buildBackupKey(tag, type, eventId);

              HmsLogger.debug("hmsSdk", "Update data cached into backup,spKey: " + key);

              PackageUtils.putString(AnalyticsContext.getContext(), "backup_event", key, eventArray.toString());
            }
          }
          HmsLogger.debug("hmsSdk", "generate UploadData");

          reportdata = null;
          HmsLogger.debug("hmsSdk", "generate UploadData EventModelHandlerBase");

          // Load the RSA public key once, and renew the session key every 12 hours
          ConfigHolder holder = ConfigHolder.instance;
          preTime = holder.config.updateTime;
          // updateTime 0 means keys have not yet been set up in this process.
          if (preTime == 0) {
            nowTime = System.currentTimeMillis();
            String pubkey;
            InputStream stream = null;
            try {
              // The asset is read on every attempt until a key is set up; the stream is closed in
              // finally even when the read fails.
              stream = AnalyticsContext.getContext().getResources().getAssets().open("hianalytics_njjn");
              pubkey = PackageUtils.readStream(stream);
            } catch (IOException e) {
              HmsLogger.warn("hmsSdk", "read pubKey error,the file is corrupted");
              pubkey = null;
            } finally {
              PackageUtils.closeQuietly(stream);
            }
            // On an empty key, updateTime stays 0, so the next chunk retries the read, and
            // encryptedKey stays unset.
            if (TextUtils.isEmpty(pubkey)) {
              HmsLogger.warn("hmsSdk", "get rsa pubkey config error");
            } else {
              // A 16-character random string becomes the session key. Its RSA-encrypted form goes
              // in the header, and the plain form is given to ReportData.
              String aesKey = RandomUtil.generateRandomString(16);
              encryptKey = PackageUtils.rsaEncrypt(pubkey, aesKey);
              ConfigHolder.Config config = holder.config;
              config.publicKey = pubkey;
              config.updateTime = nowTime;
              config.aesKey = aesKey;
              config.encryptedKey = encryptKey;
            }

          } else {
            String pubKey;
            nowTime = System.currentTimeMillis();
            // 43200 × 1000 ms = 12 hours; within that window the current keys are reused. Example:
            // keys set at time t and a chunk at t + 13 h gives a new key and moves updateTime to
            // now.
            if ((nowTime - preTime) > (43200 * 1000)) {
              pubKey = holder.config.publicKey;
              String aesKey = RandomUtil.generateRandomString(16);
              encryptKey = PackageUtils.rsaEncrypt(pubKey, aesKey);
              ConfigHolder.Config config = holder.config;
              config.updateTime = nowTime;
              config.aesKey = aesKey;
              config.encryptedKey = encryptKey;
            }
          }

          // Without an encrypted key, the chunk is handed to CacheTask instead of being sent.
          if (TextUtils.isEmpty(ConfigHolder.instance.config.encryptedKey)) {
            HmsLogger.warn("hmsSdk", "event chifer is empty");
          } else {
            reportdata = new ReportData(ConfigHolder.instance.config.aesKey);
          }

          if (reportdata == null) {
            ReportTask cacheTask = new CacheTask(eventRecords, tag, eventId, type);
            TaskExecutor.cacheExecutor.execute(cacheTask);

          } else {
            ReportHeader header = new ReportHeader();
            header.encryptedKey = ConfigHolder.instance.config.encryptedKey;
            header.appId = AnalyticsContext.getAppId();
            header.tag = tag;
            header.requestId = eventId;
            // Service id from type; for example, 'oper' gives 'hmshioperqrt'.
            header.serviceId = "hmshi" + type + "qrt";
            ReportSettings uuidSettings = PackageUtils.getReportSettings(tag, type);
            String uuid = DeviceInfoProvider.getInstance()
                .getUuid(uuidSettings != null ? uuidSettings.uuidEnabled : true);
            long timestamp = System.currentTimeMillis();
            // The token is a digest of the string appId + uuid + timestamp, and the same timestamp
            // is sent in the header.
            String token = HashUtil.digest(AnalyticsContext.getAppId() + uuid + timestamp);
            header.timestamp = String.valueOf(timestamp);
            header.token = token;
            reportdata.header = header;

            DeviceInfo deviceInfo = new DeviceInfo();
            String androidId;
            if (!TextUtils.isEmpty(AnalyticsContext.getDeviceIdConfig(tag, type) != null ? null : "")) {
              if (AnalyticsContext.getDeviceIdConfig(tag, type) != null) {
                androidId = null;
              } else {
                androidId = "";
              }
            } else {
              HmsLogger.debug("hmsSdk", "getAndroidId(): to getConfigByType()");
              AnalyticsContext.getDeviceIdConfig(tag, type);
              androidId = "";
            }
            deviceInfo.androidId = androidId;

            // Pick the device identifier to report from the configured and readable ids
            DeviceInfoProvider provider = DeviceInfoProvider.getInstance();
            DeviceInfoProvider.DeviceIdParams params = new DeviceInfoProvider.DeviceIdParams(tag, type);
            Context context = provider.context;
            String configUdid = AnalyticsContext.getDeviceIdConfig(tag, type) != null ? null : "";
            DeviceIdEntry entry;
            if (!TextUtils.isEmpty(configUdid)) {
              entry = new DeviceIdEntry(DeviceIdType.UDID, configUdid);
            } else {
              String configImei = AnalyticsContext.getDeviceIdConfig(params.tag, params.type) != null ? null : "";
              if (!TextUtils.isEmpty(configImei)) {
                entry = new DeviceIdEntry(DeviceIdType.IMEI, configImei);
              } else {
                DeviceConfig deviceConfig = ConfigManager.getInstance().deviceConfig;
                // systemVersion is read once and cached in the shared device config; whether it is
                // present decides which identifier order is used below.
                if (TextUtils.isEmpty(deviceConfig.systemVersion)) {
                  deviceConfig.systemVersion = PackageUtils.getSystemVersion();
                }
                boolean hasSystemVersion = !TextUtils.isEmpty(deviceConfig.systemVersion);
                String configSn = AnalyticsContext.getDeviceIdConfig(params.tag, params.type) != null ? null : "";
                if (!TextUtils.isEmpty(configSn)) {
                  // Without a system version, a serial is reported as a UDID in hashed form.
                  entry = hasSystemVersion ? new DeviceIdEntry(DeviceIdType.SN, configSn)
                      : new DeviceIdEntry(DeviceIdType.UDID, HashUtil.digest(configSn));
                } else {
                  int flags = params.getIdFlags();
                  if (hasSystemVersion) {
                    String deviceId;
                    // With a system version, the UDID flag (4) triggers the UDID lookup, which is
                    // read by reflection once and cached, including an empty result.
                    if ((flags & 4) != 0) {
                      DeviceConfig udidConfig = ConfigManager.getInstance().deviceConfig;
                      if (TextUtils.isEmpty(udidConfig.udid)) {
                        String readUdid;
                        try {
                          readUdid = (String) Class.forName("com.huawei.android.os.BuildEx")
                              .getMethod("getUDID").invoke(null);
                          HmsLogger.debug("hmsSdk", "getUDID success");
                        } catch (ClassNotFoundException e) {
                          readUdid = "";
                          HmsLogger.warn("hmsSdk", "getUDID method invoke failed");
                        } catch (AndroidRuntimeException e) {
                          readUdid = "";
                          HmsLogger.warn("hmsSdk", "getUDID getudid failed, RuntimeException is AndroidRuntimeException");
                        } catch (NoSuchMethodException e) {
                          readUdid = "";
                          HmsLogger.warn("hmsSdk", "getUDID method invoke failed : NoSuchMethodException");
                        } catch (IllegalAccessException e) {
                          readUdid = "";
                          HmsLogger.warn("hmsSdk", "getUDID method invoke failed : Illegal AccessException");
                        } catch (IllegalArgumentException e) {
                          readUdid = "";
                          HmsLogger.warn("hmsSdk", "getUDID method invoke failed : Illegal ArgumentException");
                        } catch (InvocationTargetException e) {
                          readUdid = "";
                          HmsLogger.warn("hmsSdk", "getUDID method invoke failed : InvocationTargetException");
                        }
                        udidConfig.udid = readUdid;
                      }
                      deviceId = udidConfig.udid;
                    } else {
                      deviceId = "";
                    }
                    // Order with a system version: UDID; then IMEI if allowed and non-empty; then
                    // SN if allowed, even when empty; otherwise EMPTY. Example: flags 3 with no
                    // readable IMEI gives SN.
                    if (!TextUtils.isEmpty(deviceId)) {
                      entry = new DeviceIdEntry(DeviceIdType.UDID, deviceId);
                    } else if ((flags & 2) != 0 && !TextUtils.isEmpty(deviceId = params.getImei(context))) {
                      entry = new DeviceIdEntry(DeviceIdType.IMEI, deviceId);
                    } else if ((flags & 1) != 0) {
                      entry = new DeviceIdEntry(DeviceIdType.SN, params.getSerial(context));
                    } else {
                      entry = new DeviceIdEntry(DeviceIdType.EMPTY, deviceId);
                    }
                  } else if ((flags & 4) != 0 && (flags & 1) != 0) {
                    entry = new DeviceIdEntry(DeviceIdType.UDID, HashUtil.digest(params.getSerial(context)));
                  } else {
                    // Otherwise: SN if allowed and non-empty; then IMEI if allowed, even when
                    // empty; otherwise EMPTY.
                    String serial = "";
                    if ((flags & 1) != 0) {
                      serial = params.getSerial(context);
                    }
                    if (!TextUtils.isEmpty(serial)) {
                      entry = new DeviceIdEntry(DeviceIdType.SN, serial);
                    } else if ((flags & 2) != 0) {
                      entry = new DeviceIdEntry(DeviceIdType.IMEI, params.getImei(context));
                    } else {
                      entry = new DeviceIdEntry(DeviceIdType.EMPTY, serial);
                    }
                  }
                }
              }
            }

            ReportSettings deviceUuidSettings = PackageUtils.getReportSettings(tag, type);
            deviceInfo.uuid = DeviceInfoProvider.getInstance()
                .getUuid(deviceUuidSettings != null ? deviceUuidSettings.uuidEnabled : true);
            ReportSettings userSettings = PackageUtils.getReportSettings(tag, type);
            deviceInfo.userId = userSettings != null ? userSettings.userId : "";
            ReportSettings deviceTagSettings = PackageUtils.getReportSettings(tag, type);
            deviceInfo.deviceTag = deviceTagSettings != null ? deviceTagSettings.deviceTag : "";
            // Only the field matching the chosen type is set; EMPTY leaves imei, udid and sn
            // unset.
            switch (entry.type) {
              case IMEI:
                deviceInfo.imei = entry.value;
                break;
              case UDID:
                deviceInfo.udid = entry.value;
                break;
              case SN:
                deviceInfo.sn = entry.value;
                break;
              default:
                break;
            }
            reportdata.deviceInfo = deviceInfo;

            EnvironmentInfo envInfo = new EnvironmentInfo();
            envInfo.systemVersion = ConfigManager.getInstance().deviceConfig.systemVersion;
            envInfo.packageName = ConfigManager.getInstance().deviceConfig.packageName;
            envInfo.appId = appid;
            Context channelContext = DeviceInfoProvider.getInstance().context;
            String channel;
            // The channel is looked up only for the four known types; any other type gets an empty
            // channel.
            if (type.equals("oper") || type.equals("maint") || type.equals("diffprivacy") || type.equals("preins")) {
              channel = AppUtils.getChannel(channelContext, tag, type);
            } else {
              HmsLogger.warn("hmsSdk", "getChannel(): Invalid type: " + type);
              channel = "";
            }
            envInfo.channel = channel;

            DeviceInfoProvider phoneProvider = DeviceInfoProvider.getInstance();
            TagConfig tagConfig = ConfigManager.getInstance().getTagConfig(tag);
            ReportSettings tagSettings;
            boolean mccEnabled;
            // MCC and MNC are reported only when the tag's settings for this type enable them;
            // otherwise both are empty.
            if (tagConfig != null && (tagSettings = tagConfig.getSettings(type)) != null) {
              mccEnabled = tagSettings.mccEnabled;
            } else {
              mccEnabled = false;
            }
            Pair<String, String> pair;
            if (mccEnabled) {
              String mcc = ConfigManager.getInstance().deviceConfig.mcc;
              String mnc = ConfigManager.getInstance().deviceConfig.mnc;
              // Non-empty cached values skip the telephony lookup.
              if (!TextUtils.isEmpty(mcc) && !TextUtils.isEmpty(mnc)) {
                pair = new Pair<>(mcc, mnc);
              } else {
                Context phoneContext = phoneProvider.context;
                // Without phone-state permission, with no telephony service, or with a SIM that is
                // not ready, both values are empty.
                if (AppUtils.isPermissionDenied(phoneContext, "android.permission.READ_PHONE_STATE")) {
                  HmsLogger.warn("hmsSdk", "getMccAndMnc() Pair value is empty");
                  pair = new Pair<>("", "");
                } else {
                  TelephonyManager telephonyManager = (TelephonyManager) phoneContext.getSystemService("phone");
                  if (telephonyManager == null) {
                    pair = new Pair<>("", "");
                  } else if (telephonyManager.getSimState() != TelephonyManager.SIM_STATE_READY) {
                    pair = new Pair<>("", "");
                  } else {
                    String networkOperator = telephonyManager.getNetworkOperator();
                    if (!TextUtils.isEmpty(networkOperator) && !TextUtils.equals(networkOperator, "null")) {
                      // The first three characters of the operator code are the MCC and the rest
                      // the MNC; for example, '12345' splits into '123' and '45'. A code of three
                      // characters or fewer gives empty values.
                      if (networkOperator.length() > 3) {
                        pair = new Pair<>(networkOperator.substring(0, 3), networkOperator.substring(3));
                      } else {
                        pair = new Pair<>("", "");
                      }
                    } else {
                      pair = new Pair<>("", "");
                    }
                  }
                }
                // Results are cached even when empty, but empty values fail the check above, so
                // they are looked up again next time.
                ConfigManager.getInstance().deviceConfig.mcc = pair.first;
                ConfigManager.getInstance().deviceConfig.mnc = pair.second;
              }
            } else {
              pair = new Pair<>("", "");
            }
            envInfo.mcc = pair.first;
            envInfo.mnc = pair.second;
            // The ROM version comes from a vendor system property and falls back to Build.DISPLAY
            // when that is empty.
            String romVersion = PackageUtils.getSystemProperty("com.huawei.android.os.SystemPropertiesEx",
                "ro.huawei.build.display.id", "");
            HmsLogger.debug("hmsSdk", "SystemPropertiesEx: get rom_ver: " + romVersion);
            if (TextUtils.isEmpty(romVersion)) {
              romVersion = Build.DISPLAY;
              HmsLogger.debug("hmsSdk", "SystemProperties: get rom_ver: " + romVersion);
            }
            envInfo.romVersion = romVersion;
            ReportSettings versionSettings = PackageUtils.getReportSettings(tag, type);
            envInfo.appVersion = versionSettings != null ? versionSettings.appVersion : "";
            reportdata.environmentInfo = envInfo;

            ReportSettings reportTagSettings = PackageUtils.getReportSettings(tag, type);
            String reportTag;
            if (reportTagSettings != null) {
              reportTag = reportTagSettings.reportTag;
            } else {
              reportTag = "";
            }
            // A null reportTag from settings leaves reportdata's own value in place.
            if (reportTag != null) {
              reportdata.reportTag = reportTag;
            }
            reportdata.events = eventRecords;

            // msg starts as the encoding error text, which the UnsupportedEncodingException branch
            // logs.
            msg = "sendData(): getBytes - Unsupported coding format!!";
            try {
              JSONObject uploadObject = reportdata.toJson();
              if (uploadObject == null) {
                HmsLogger.error("hmsSdk", "uploadEvents is null");
                bytes = new byte[0];
              } else {
                // The JSON is encoded as UTF-8 and then compressed; a null object or any failure
                // leaves an empty body.
                bytes = PackageUtils.compress(uploadObject.toString().getBytes("UTF-8"));
              }
            } catch (JSONException e) {
              msg = "uploadEvents to json error";
              HmsLogger.error("hmsSdk", msg);
              bytes = new byte[0];
            } catch (UnsupportedEncodingException e) {
              HmsLogger.error("hmsSdk", msg);
              bytes = new byte[0];
            }

            // An empty body is only logged, so that chunk is neither uploaded nor cached.
            if (bytes.length == 0) {
              HmsLogger.error("hmsSdk", "request body is empty");
            } else {
              // UploadTask receives the events and the chunk id along with the compressed body.
              ReportTask uploadTask = new UploadTask(bytes, collectUrl, tag, type, eventId, eventRecords);
              TaskExecutor.uploadExecutor.execute(uploadTask);
            }
          }
        } else {
          HmsLogger.error("hmsSdk", "collectUrl is empty");
        }
      } else {
        HmsLogger.error("hmsSdk", "No data to report handler");
      }
    }
  }

}
