/*
 * Shows push messages as system notifications and reacts to taps, dismissals and timed alarms for
 * them. A push broadcast reaches onReceive, which passes intents with a non-empty payload and
 * token to handleIntent. With no event id, handleIntent parses the message, checks its command,
 * and either hands it to DelayedShowThread at once or sets an alarm that delivers the same intent
 * again later. showNotification assigns the notification and PendingIntent ids, buildNotification
 * assembles the notification, and buildActionIntent packs the message into the tap, dismiss and
 * auto-clear intents. Their event ids "1", "2" and "-1" route them back to handleIntent. The
 * static baseNotifyId counter is shared state and changes only inside the synchronized
 * showNotification.
 */
package app.prireria;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hms.android.HwBuildEx;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.ResourceLoaderUtil;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.report.PackageUtils;
import app.util.AppHelper;

public class PrireRiaNotifier {
    /**
     * Running counter for notification and PendingIntent ids. Zero means not yet seeded;
     * showNotification seeds it from a hash of the package name plus the current time, then moves
     * it forward. Read and written only under showNotification's class lock.
     */
    public static int baseNotifyId;

    /**
     * notifyIds must have four entries: [0] notification id, [1] request code of the tap intent,
     * [2] request code of the dismiss intent, and [3] auto-clear alarm request code, or 0 when
     * there is no auto-clear.
     */
    public static Notification buildNotification(Context context, PushMessage msg, int[] notifyIds) {
        int smallIcon;
        String subTex;
        String contentTitle;
        String contentText;
        Notification.Builder builder = new Notification.Builder(context);
        ShowStyle showStyle = ShowStyle.STYLE_DEFAULT;
        int showStyleInt = msg.style;
        // msg.style is used as a ShowStyle ordinal, so only 0 to 3 are accepted. Any other value,
        // such as -1 or 7, keeps STYLE_DEFAULT and no extra style is set.
        if (showStyleInt >= 0 && showStyleInt < 4) {
            showStyle = ShowStyle.values()[msg.style];
        }
        if (showStyle == ShowStyle.STYLE_BIGTEXT) {
            String bigText = msg.bigContent;
            Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle();
            if (!TextUtils.isEmpty(msg.bigTitle)) {
                bigTextStyle.setBigContentTitle(msg.bigTitle);
            }
            if (TextUtils.isEmpty(bigText)) {
                bigText = null;
            }
            if (!TextUtils.isEmpty(bigText)) {
                bigTextStyle.bigText(bigText);
            }
            builder.setStyle(bigTextStyle);
        }
        int resourceId = 0;
        // icon reference has the form "<prefix>/<resourceType>/<resourceName>"
        if (!TextUtils.isEmpty(msg.iconResource)) {
            String[] resIds = msg.iconResource.split("/");
            // Only a reference with exactly three parts is resolved. For example,
            // "x/drawable/ic_push" gives type "drawable" and name "ic_push". Any other shape
            // leaves resourceId at 0 for the fallbacks below.
            if (resIds.length == 3) {
                String resourceType = resIds[1];
                String resourceName = resIds[2];
                resourceId = getResourceId(context, resourceType, resourceName);
            }
        }
        // Fallback order for the small icon: the message's resource, the manifest meta-data
        // default icon, the application icon, the system star drawable, and finally the system
        // default app icon. This guarantees setSmallIcon gets a non-zero id.
        if (resourceId == 0) {
            resourceId = getResourceIdFormMetaData(context);
        }
        if (resourceId == 0) {
            resourceId = context.getApplicationInfo().icon;
            if (resourceId == 0) {
                resourceId = context.getResources().getIdentifier("btn_star_big_on", "drawable", "android");
                HMSLog.d("PushPrireRiaLog", "icon is btn_star_big_on ");
                if (resourceId == 0) {
                    resourceId = android.R.drawable.sym_def_app_icon;
                    HMSLog.d("PushPrireRiaLog", "icon is sym_def_app_icon ");
                }
            }
        }
        smallIcon = resourceId;
        builder.setSmallIcon(smallIcon);
        String subText = msg.subText;
        if (!TextUtils.isEmpty(subText)) {
            builder.setSubText(subText);
        }
        String appName = msg.title;
        // With no title, the app's own label becomes the title and the message content is the
        // text. Otherwise the message title is used directly.
        if (TextUtils.isEmpty(appName)) {
            subTex = msg.content;
            contentTitle = context.getResources().getString(context.getApplicationInfo().labelRes);
            contentText = subTex;
        } else {
            contentTitle = appName;
            contentText = msg.content;
        }
        builder.setContentTitle(contentTitle);
        builder.setContentText(contentText);
        Bitmap largeIcon = null;
        try {
            // The large icon is skipped when HwBuildEx reports level 11 or more, and when the
            // display package is the push agent itself. An icon that is not a BitmapDrawable
            // throws ClassCastException, which the generic catch absorbs, so the notification
            // simply has no large icon.
            if (HwBuildEx.VERSION.EMUI_SDK_INT >= 11) {
                HMSLog.i("PushPrireRiaLog", "huawei phone, and emui5.0, need not show large icon.");
            } else if (!"com.huawei.android.pushagent".equals(msg.dispPkgName)) {
                HMSLog.i("PushPrireRiaLog", "get left bitmap from " + msg.dispPkgName);
                largeIcon = ((BitmapDrawable) context.getPackageManager().getApplicationIcon(msg.dispPkgName)).getBitmap();
            }
        } catch (PackageManager.NameNotFoundException nmExp) {
            HMSLog.e("PushPrireRiaLog", "build left icon occur NameNotFoundException.");
        } catch (Exception e) {
            HMSLog.e("PushPrireRiaLog", "build left icon occur Exception.");
        }
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        builder.setShowWhen(true);
        builder.setWhen(System.currentTimeMillis());
        // Only autoCancel equal to 1 enables auto-cancel; any other value leaves the notification
        // in place after a tap.
        builder.setAutoCancel(msg.autoCancel == 1);
        builder.setOngoing(false);
        builder.setTicker(msg.ticker);
        // Tap and dismiss carry event ids "1" and "2", which handleIntent uses to tell them apart.
        // The PendingIntents are immutable, as newer API levels require.
        Intent intent = buildActionIntent(context, msg, notifyIds, "1", Intent.FLAG_ACTIVITY_NEW_TASK);
        // The tap and dismiss intents differ only in extras, and PendingIntent matching ignores
        // extras. The distinct request codes notifyIds[1] and notifyIds[2] stop one PendingIntent
        // from replacing the other.
        builder.setContentIntent(PendingIntent.getBroadcast(context, notifyIds[1], intent, PendingIntent.FLAG_IMMUTABLE));
        Intent intentDel = buildActionIntent(context, msg, notifyIds, "2", Intent.FLAG_ACTIVITY_NEW_TASK);
        builder.setDeleteIntent(PendingIntent.getBroadcast(context, notifyIds[2], intentDel, PendingIntent.FLAG_IMMUTABLE));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("HwPushChannelID");
        }
        // Only one of this block and the next can run, because they need different package names.
        // So at most one setExtras call takes effect.
        if ("com.huawei.android.pushagent".equals(context.getPackageName())) {
            Bundle bundle = new Bundle();
            String oriSendPendageName = msg.dispPkgName;
            if (!TextUtils.isEmpty(oriSendPendageName)) {
                bundle.putString("hw_origin_sender_package_name", oriSendPendageName);
                builder.setExtras(bundle);
            }
        }
        // Stores the sending app's label under "android.extraAppName" when it can be looked up.
        // The bundle is set even when the label is missing or the package is unknown, leaving it
        // empty.
        if (HwBuildEx.VERSION.EMUI_SDK_INT >= 11 && "com.huawei.hwid".equals(context.getPackageName())) {
            Bundle bundle = new Bundle();
            String oriSendPendageName = msg.dispPkgName;
            HMSLog.i("PushPrireRiaLog", "the package name of notification is:" + oriSendPendageName);
            if (!TextUtils.isEmpty(oriSendPendageName)) {
                String appLabelStr = null;
                try {
                    PackageManager packageManager = context.getPackageManager();
                    appLabelStr = packageManager.getApplicationLabel(packageManager.getApplicationInfo(oriSendPendageName, PackageManager.GET_META_DATA)).toString();
                } catch (PackageManager.NameNotFoundException e2) {
                    HMSLog.i("PushPrireRiaLog", "get the app name of package:" + oriSendPendageName + " failed.");
                }
                HMSLog.i("PushPrireRiaLog", "the app name is:" + appLabelStr);
                if (appLabelStr != null) {
                    bundle.putCharSequence("android.extraAppName", appLabelStr);
                }
            }
            builder.setExtras(bundle);
        }
        return builder.build();
    }

    /**
     * Returns 0 on any of the caught lookup failures. The caller treats 0 as "try the next icon
     * source".
     */
    private static int getResourceId(Context context, String resourceType, String resourceName) {
        try {
            int identifier = context.getResources().getIdentifier(resourceName, resourceType, context.getPackageName());
            if (identifier == 0) {
                // fall back to reading the generated R class by reflection
                Field field = Class.forName(context.getPackageName() + ".R$" + resourceType).getField(resourceName);
                // The R field is static, so the object passed to get is ignored. The value is read
                // as text and parsed back to an int; a non-numeric value lands in the
                // NumberFormatException handler.
                identifier = Integer.parseInt(field.get(field.getName()).toString());
                if (identifier == 0) {
                    HMSLog.i("ResourceLoader", "Error-resourceType=" + resourceType + "--resourceName=" + resourceName + "--resourceId =" + identifier);
                }
            }
            return identifier;
        } catch (ClassNotFoundException e) {
            HMSLog.e("ResourceLoader", AppHelper.concatFour("!!!! ResourceLoader: ClassNotFoundException-resourceType=", resourceType, "--resourceName=", resourceName), e);
        } catch (NoSuchFieldException e) {
            HMSLog.e("ResourceLoader", AppHelper.concatFour("!!!! ResourceLoader: NoSuchFieldException-resourceType=", resourceType, "--resourceName=", resourceName), e);
        } catch (NumberFormatException e) {
            HMSLog.e("ResourceLoader", AppHelper.concatFour("!!!! ResourceLoader: NumberFormatException-resourceType=", resourceType, "--resourceName=", resourceName), e);
        } catch (IllegalAccessException e) {
            HMSLog.e("ResourceLoader", AppHelper.concatFour("!!!! ResourceLoader: IllegalAccessException-resourceType=", resourceType, "--resourceName=", resourceName), e);
        } catch (IllegalArgumentException e) {
            HMSLog.e("ResourceLoader", AppHelper.concatFour("!!!! ResourceLoader: IllegalArgumentException-resourceType=", resourceType, "--resourceName=", resourceName), e);
        }
        return 0;
    }

    /**
     * Bundle.getInt yields 0 when the meta-data key is absent, so a manifest without the default
     * icon entry falls through to the next icon source.
     */
    private static int getResourceIdFormMetaData(Context context) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                Bundle metaData = applicationInfo.metaData;
                if (metaData != null) {
                    return metaData.getInt("com.huawei.messaging.default_notification_icon");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            HMSLog.w("ResourceLoader", "load meta data resource failed.");
        }
        return 0;
    }

    /**
     * Serializes the message, including its style fields, back to bytes so that the receiver can
     * rebuild it in handleIntent. The intent is limited to this app's package. It also carries
     * notifyIds[0] for removal and notifyIds[3] so that a tap or dismiss can cancel the auto-clear
     * alarm.
     */
    public static Intent buildActionIntent(Context context, PushMessage msg, int[] notifyIds, String eventId, int flags) {
        byte[] infoBs;
        Intent intent = new Intent("com.huawei.intent.action.PUSH_DELAY_NOTIFY");
        Objects.requireNonNull(msg);
        try {
            JSONObject msgJson = msg.buildMsgJson(msg.buildParams());
            JSONObject styleJson = new JSONObject();
            styleJson.put("style", msg.style);
            styleJson.put("bigTitle", msg.bigTitle);
            styleJson.put("bigContent", msg.bigContent);
            styleJson.put("bigPic", "");
            infoBs = msg.buildMsgData(msg.buildPsContent(msgJson, styleJson)).toString().getBytes(Constants.CHARSET);
        } catch (JSONException jsonExp) {
            HMSLog.e("PushPrireRiaLog", "getMsgData failed JSONException:", jsonExp);
            // On a JSON failure the payload is empty, and onReceive drops intents with an empty
            // payload. A tap or dismiss on such a notification therefore does nothing.
            infoBs = new byte[0];
        }
        return intent.putExtra("prireria_info", infoBs).putExtra("prireria_token", msg.token.getBytes(Constants.CHARSET)).putExtra("prireria_event_id", eventId).putExtra("prireria_notify_id", notifyIds[0]).putExtra("prireria_auto_clear_id", notifyIds[3]).setPackage(context.getPackageName()).setFlags(flags);
    }

    public static void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            // Accepts the two incoming push actions and the app's own delayed-notify action, which
            // every tap, dismiss and alarm intent in this class uses.
            if ("com.huawei.intent.action.PUSH".equals(action) || "com.huawei.push.msg.NOTIFY_MSG".equals(action) || "com.huawei.intent.action.PUSH_DELAY_NOTIFY".equals(action)) {
                byte[] info = intent.getByteArrayExtra("prireria_info");
                byte[] token = intent.getByteArrayExtra("prireria_token");
                // Both byte arrays must be present and non-empty. Otherwise the intent is ignored
                // before any parsing.
                if (info == null || token == null || info.length == 0 || token.length == 0) {
                    HMSLog.i("PushPrireRiaLog", "self show info or token is null.");
                    return;
                }
                handleIntent(context, intent, info, token);
            }
        } catch (RuntimeException runExp) {
            HMSLog.e("PushPrireRiaLog", "onReceive RuntimeException.", runExp);
        } catch (Exception e) {
            HMSLog.d("PushPrireRiaLog", "onReceive Exception.");
        }
    }

    /**
     * The event id decides the path. Null means a fresh message to show or postpone. "-1" is the
     * auto-clear alarm and removes the notification. "1" (tap) and "2" (dismiss) cancel any
     * pending auto-clear alarm, and a tap also launches the target.
     */
    public static void handleIntent(Context context, Intent intent, byte[] info, byte[] token) {
        boolean parseResult;
        String eventId = intent.getStringExtra("prireria_event_id");
        int notifyId = intent.getIntExtra("prireria_notify_id", 0);
        HMSLog.i("PushPrireRiaLog", "get notifyId:" + notifyId);
        PushMessage msg = new PushMessage(info, token);
        try {
            // Parsing fails, and the method returns silently, on empty data, a missing
            // "msgContent" object, a failed checkMsgContent or parseParams, or any exception.
            if (TextUtils.isEmpty(msg.msgData)) {
                HMSLog.d("PushPrireRiaLog", "msg is null");
                parseResult = false;
            } else {
                JSONObject msgObject = new JSONObject(msg.msgData);
                msg.parseCommon(msgObject);
                JSONObject msgContent = msgObject.getJSONObject("msgContent");
                if (msg.checkMsgContent(msgContent)) {
                    msg.dispPkgName = msgContent.optString("dispPkgName");
                    msg.parseDisplay(msgContent);
                    msg.notifyId = msgContent.optInt("notifyId", -1);
                    msg.data = msgContent.optString("data");
                    msg.analyticInfo = msgContent.optString("analyticInfo");
                    parseResult = msg.parseParams(msgContent);
                } else {
                    parseResult = false;
                }
            }
        } catch (JSONException exp) {
            HMSLog.d("PushPrireRiaLog", "parse message exception.");
            parseResult = false;
        } catch (Exception exp2) {
            HMSLog.d("PushPrireRiaLog", exp2.toString());
            parseResult = false;
        }
        if (!parseResult) {
            HMSLog.d("PushPrireRiaLog", "parseMessage failed");
            return;
        }
        HMSLog.i("PushPrireRiaLog", AppHelper.newBuilderWith("onReceive the msg id = ").append(msg.getMsgId()).append(",and cmd is ").append(msg.cmd).append(",and the eventId is ").append(eventId).toString());
        // A null event id marks a freshly received message. This includes one postponed by the
        // alarm below, since that alarm delivers the same intent again.
        if (eventId == null) {
            HMSLog.i("PushPrireRiaLog", AppHelper.newBuilderWith("receive a prireria message, the cmd type is ").append(msg.cmd).toString());
            boolean supportCmd = false;
            int i = 0;
            while (true) {
                if (i >= NotifyLauncher.SUPPORTED_CMDS.length) {
                    break;
                } else if (NotifyLauncher.SUPPORTED_CMDS[i].equals(msg.cmd)) {
                    supportCmd = true;
                    break;
                } else {
                    i++;
                }
            }
            // Commands not in NotifyLauncher.SUPPORTED_CMDS are dropped without showing anything.
            if (!supportCmd) {
                return;
            }
            String ap = msg.ap;
            long delay = 0;
            try {
                if (ap == null) {
                    ap = "";
                }
                // ap has one character per half-hour slot; find the next slot that is not '0'
                Date date = new Date();
                // apDelay is the index of the current half-hour slot, 0 to 47. Doubling ap lets
                // the search continue into the next day's slots. An empty or null ap leaves the
                // loop unrun and delay 0.
                int apDelay = ((date.getHours() * 2) + (date.getMinutes() / 30));
                String ap2 = ap.concat(ap);
                HMSLog.i("PushPrireRiaLog", "startIndex is " + apDelay + ",ap is:" + ap2 + ",length is:" + ap2.length());
                for (int i2 = apDelay; i2 < ap2.length(); i2++) {
                    if (ap2.charAt(i2) != '0') {
                        // Example: at 14:45 apDelay is 29. If slot 31 is the first non-'0' slot,
                        // delay = ((31 - 29) * 30 - 15) * 60000 = 2,700,000 ms, so the message
                        // waits until 15:30. If the current slot itself is allowed, the result is
                        // negative and is clamped to 0.
                        delay = (((i2 - apDelay) * 30) - (date.getMinutes() % 30)) * 60000L;
                        HMSLog.d("PushPrireRiaLog", "startIndex is:" + apDelay + " i is:" + i2 + " delay:" + delay);
                        if (delay < 0) {
                            delay = 0;
                            break;
                        }
                        break;
                    }
                }
            } catch (Exception e) {
                HMSLog.e("PushPrireRiaLog", "error ", e);
                delay = 0;
            }
            // A zero delay shows the message now. That covers the current slot being allowed, no
            // allowed slot found, or an error while computing.
            if (delay == 0) {
                new DelayedShowThread(context, msg).start();
                return;
            }
            HMSLog.d("PushPrireRiaLog", "waiting...");
            intent.setPackage(context.getPackageName());
            try {
                HMSLog.d("PushPrireRiaLog", "enter setAPDelayAlarm(interval:" + delay + "ms.");
                AlarmManager am = (AlarmManager) context.getSystemService("alarm");
                if (am != null) {
                    // The request code is the current time in seconds, so postponements set in
                    // different seconds keep separate alarms. When the alarm fires, the intent
                    // arrives again with no event id, the delay works out to zero, and the message
                    // is shown.
                    PendingIntent pi = PendingIntent.getBroadcast(context, (int) (System.currentTimeMillis() / 1000), intent, PendingIntent.FLAG_IMMUTABLE);
                    am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, pi);
                }
            } catch (Exception e2) {
                HMSLog.w("PushPrireRiaLog", AppHelper.newBuilderWith("set DelayAlarm error").append(e2.toString()).toString());
            }
        } else {
            HMSLog.d("PushPrireRiaLog", "receive a prireria user handle message eventId = " + eventId);
            // Every event other than "-1" removes the pending auto-clear alarm, because the user
            // has already acted on the notification.
            if (!"-1".equals(eventId)) {
                try {
                    int alarmNotityId = intent.getIntExtra("prireria_auto_clear_id", 0);
                    HMSLog.d("PushPrireRiaLog", "setDelayAlarm(cancel) alarmNotityId " + alarmNotityId);
                    // A stored id of 0 means no auto-clear was scheduled, matching notifyIds[3]
                    // from showNotification.
                    if (alarmNotityId != 0) {
                        Intent alarmIntent = new Intent("com.huawei.intent.action.PUSH_DELAY_NOTIFY");
                        // This intent matches the one set in scheduleAutoClear by action and
                        // package, and PendingIntent matching ignores extras and flags. Together
                        // with the same request code, FLAG_NO_CREATE finds the existing alarm
                        // without creating one.
                        alarmIntent.setPackage(context.getPackageName()).setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                        AlarmManager am = (AlarmManager) context.getSystemService("alarm");
                        PendingIntent pi = PendingIntent.getBroadcast(context, alarmNotityId, alarmIntent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
                        if (pi == null || am == null) {
                            HMSLog.d("PushPrireRiaLog", "alarm not exist");
                        } else {
                            HMSLog.d("PushPrireRiaLog", "alarm cancel");
                            am.cancel(pi);
                        }
                    }
                } catch (Exception e3) {
                    HMSLog.e("PushPrireRiaLog", AppHelper.newBuilderWith("cancelAlarm err:").append(e3.toString()).toString());
                }
            } else {
                // Event "-1" comes from the auto-clear alarm, so the notification itself is
                // removed by its id.
                try {
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                    if (notificationManager != null) {
                        notificationManager.cancel(notifyId);
                    }
                } catch (Exception e4) {
                    HMSLog.e("PushPrireRiaLog", AppHelper.newBuilderWith("removeNotifiCationById err:").append(e4.toString()).toString());
                }
            }
            if ("1".equals(eventId)) {
                NotifyLauncher notifyLauncher = new NotifyLauncher(context, msg);
                HMSLog.d("PushPrireRiaLog", "enter launchNotify()");
                if (notifyLauncher.context != null && notifyLauncher.msg != null) {
                    // "app" opens the target package only when it is installed and otherwise takes
                    // the not-installed path. "cosa" starts the app without the install check.
                    // "rp" and "url" are only logged.
                    if ("app".equals(notifyLauncher.msg.cmd)) {
                        try {
                            HMSLog.i("PushPrireRiaLog", "enter launchApp, appPackageName =" + notifyLauncher.msg.appPackageName);
                            if (PackageUtils.isAppInstalled(notifyLauncher.context, notifyLauncher.msg.appPackageName)) {
                                notifyLauncher.startApp();
                            } else {
                                notifyLauncher.handleAppNotInstalled();
                            }
                        } catch (Exception e5) {
                            HMSLog.e("PushPrireRiaLog", AppHelper.newBuilderWith("launchApp error:").append(e5.toString()).toString());
                        }
                    } else if ("cosa".equals(notifyLauncher.msg.cmd)) {
                        notifyLauncher.startApp();
                    } else if ("rp".equals(notifyLauncher.msg.cmd)) {
                        HMSLog.w("PushPrireRiaLog", notifyLauncher.msg.cmd + " not support rich message.");
                    } else if ("url".equals(notifyLauncher.msg.cmd)) {
                        HMSLog.w("PushPrireRiaLog", notifyLauncher.msg.cmd + " not support URL.");
                    } else {
                        HMSLog.d("PushPrireRiaLog", notifyLauncher.msg.cmd + " is not exist in hShowType");
                    }
                } else {
                    HMSLog.d("PushPrireRiaLog", "launchNotify  context or msg is null");
                }
                msg.getMsgId();
            } else if ("2".equals(eventId)) {
                msg.getMsgId();
            } else {
                HMSLog.d("PushPrireRiaLog", "other event");
            }
        }
    }

    /**
     * Synchronized on the class because the id assignment reads and advances the shared
     * baseNotifyId counter.
     */
    public static synchronized void showNotification(Context context, PushMessage msg) {
        int notifyId;
        int openNotifyId;
        int delNotifyId;
        int alarmNotifyId;
        if (context == null) {
            return;
        }
        if (msg != null) {
            HMSLog.d("PushPrireRiaLog", "showNotification, the msg id = " + msg.getMsgId());
            if (baseNotifyId == 0) {
                baseNotifyId = (context.getPackageName() + System.currentTimeMillis()).hashCode();
            }
            // A collapse key gives a stable notification id and alarm id from the key plus display
            // package. A later message with the same pair replaces the earlier notification and
            // refreshes its auto-clear alarm.
            if (!TextUtils.isEmpty(msg.collapseKey)) {
                notifyId = (msg.collapseKey + msg.dispPkgName).hashCode();
                baseNotifyId++;
                openNotifyId = baseNotifyId;
                baseNotifyId++;
                delNotifyId = baseNotifyId;
                alarmNotifyId = (msg.collapseKey + msg.dispPkgName + context.getPackageName()).hashCode();
            } else {
                String notifyTag = msg.msgTag;
                // A message tag overrides any notifyId from the payload with the tag's hash, so
                // messages with the same tag replace each other.
                if (!TextUtils.isEmpty(notifyTag)) {
                    msg.notifyId = notifyTag.hashCode();
                    HMSLog.d("PushPrireRiaLog", "notification msgTag = " + msg.notifyId);
                }
                if (msg.notifyId != -1) {
                    notifyId = msg.notifyId;
                    openNotifyId = (msg.dispPkgName + System.currentTimeMillis()).hashCode();
                    // The dismiss request code is the tap code plus one. This keeps the two
                    // PendingIntents distinct.
                    delNotifyId = openNotifyId + 1;
                    alarmNotifyId = (msg.notifyId + msg.dispPkgName + context.getPackageName()).hashCode();
                } else {
                    // With no collapse key, tag or id, four consecutive counter values are taken.
                    // Example: with baseNotifyId 100 this gives ids 101, 102, 103 and 104, and the
                    // counter ends at 104.
                    notifyId = baseNotifyId + 1;
                    baseNotifyId = notifyId;
                    openNotifyId = notifyId + 1;
                    baseNotifyId = openNotifyId;
                    delNotifyId = openNotifyId + 1;
                    baseNotifyId = delNotifyId;
                    alarmNotifyId = delNotifyId + 1;
                    baseNotifyId = alarmNotifyId;
                }
            }
            HMSLog.d("PushPrireRiaLog", "notifyId:" + notifyId + ",openNotifyId:" + openNotifyId + ",delNotifyId:" + delNotifyId + ",alarmNotifyId:" + alarmNotifyId);
            // A non-positive autoClearTime stores 0 as the alarm id. handleIntent reads 0 as "no
            // alarm to cancel", and scheduleAutoClear sets none.
            int[] notifyIds = {notifyId, openNotifyId, delNotifyId, msg.autoClearTime <= 0 ? 0 : alarmNotifyId};
            Notification notification = buildNotification(context, msg, notifyIds);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
            if (notificationManager != null && notification != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The channel must exist before notify on API 26 and above, or the
                    // notification is dropped. Creating an existing channel again is harmless.
                    NotificationChannel notificationChannel = new NotificationChannel("HwPushChannelID", context.getString(ResourceLoaderUtil.getStringId("hms_push_channel")), NotificationManager.IMPORTANCE_DEFAULT);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
                notificationManager.notify(notifyId, notification);
                // Scheduled only after notify, so the clearing alarm refers to a notification that
                // has been posted.
                scheduleAutoClear(context, msg, notifyIds);
                msg.getMsgId();
            }
        }
    }

    /**
     * autoClearTime is a delay in milliseconds from now. For example, 60000 removes the
     * notification after one minute by sending event "-1" back to handleIntent.
     */
    public static void scheduleAutoClear(Context context, PushMessage msg, int[] notifyIds) {
        HMSLog.i("PushPrireRiaLog", AppHelper.newBuilderWith("setAutoClear time is: ").append(msg.autoClearTime).toString());
        if (msg.autoClearTime <= 0) {
            return;
        }
        // Event "-1" makes handleIntent remove the notification by id.
        Intent intent = buildActionIntent(context, msg, notifyIds, "-1", Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        long time = msg.autoClearTime;
        int alarmNotifyId = notifyIds[3];
        try {
            HMSLog.d("PushPrireRiaLog", "enter setDelayAlarm(interval:" + time + "ms.");
            AlarmManager am = (AlarmManager) context.getSystemService("alarm");
            if (am != null) {
                // The request code notifyIds[3] is the one handleIntent uses to find and cancel
                // this alarm. FLAG_UPDATE_CURRENT refreshes the extras when a collapsed or tagged
                // message reuses the same code.
                PendingIntent pi = PendingIntent.getBroadcast(context, alarmNotifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + time, pi);
            }
        } catch (Exception e) {
            HMSLog.w("PushPrireRiaLog", AppHelper.newBuilderWith("set DelayAlarm error.").append(e.toString()).toString());
        }
    }
}
