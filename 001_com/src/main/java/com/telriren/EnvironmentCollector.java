package com.telriren;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.WindowManager;

import com.telriren.android.shell.common.HelperJNI;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public final class EnvironmentCollector {

    public final InfoCollector infoCollector;
    public Context context;
    public ConnectivityManager connectivityManager;
    public RequestConfig requestConfig;
    public TelephonyManager telephonyManager;
    public WifiManager wifiManager;
    public WindowManager windowManager;
    public ActivityManager activityManager;

    /**
     * Input is read as pairs of lowercase hex digits, so a trailing odd character is ignored. An
     * empty string gives a zero-length array, and bArr[0] then throws, which is caught, so "" is
     * returned.
     */
    public static String decrypt(String str, int key) {
        try {
            int i;
            byte[] bArr = new byte[(str.length() / 2)];
            char[] toCharArray = str.toCharArray();
            for (i = 0; i < bArr.length; i++) {
                bArr[i] = (byte) ((("0123456789abcdef".indexOf(toCharArray[i * 2]) << 4) | "0123456789abcdef".indexOf(toCharArray[(i * 2) + 1])) & 255);
            }
            bArr[0] = (byte) (bArr[0] ^ 0x4c);
            // Each byte is XORed with the already decoded previous byte and with key ^ 123. For
            // example, key 3 gives 3 ^ 123 = 120.
            for (i = 1; i < bArr.length; i++) {
                bArr[i] = (byte) (bArr[i - 1] ^ bArr[i] ^ (key ^ 123));
            }
            return new String(bArr, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public EnvironmentCollector() {
        infoCollector = new InfoCollector();
    }

    public final void collect(CountDownLatch countDownLatch) {
        String appId = requestConfig.appId;
        String appSecret = requestConfig.appSecret;
        // Progress rises by 10 per stage, so a reader can tell which stage was reached.
        ProgressState.progress = 0;
        HelperJNI.EE£E₤₤££E₤₤₤EE£(7, new Object[]{context, decrypt("79636767626262", 3)});
        // Both caches and the loaded flag are reset before the report task is submitted, so that
        // task never sees results from an earlier run.
        ResultCache.items.clear();
        PendingCache.items.clear();
        HelperJNI.EE£E₤₤££E₤₤₤EE£(44, null);
        ConfigStore.loaded = false;
        for (Map.Entry<String, TaggedValue> entry : TaggedValueRegistry.entries.entrySet()) {
            TaggedValue value = entry.getValue();
            if (value != null) {
                // Same hex/xor-chain scheme as decrypt(), but with its own seed for the first byte
                String tag;
                try {
                    byte[] bArr = new byte["143e6061".length() / 2];
                    char[] toCharArray = "143e6061".toCharArray();
                    for (int i = 0; i < bArr.length; i++) {
                        bArr[i] = (byte) (("0123456789abcdef".indexOf(toCharArray[i * 2]) << 4) | "0123456789abcdef".indexOf(toCharArray[(i * 2) + 1]));
                    }
                    bArr[0] = (byte) (bArr[0] ^ 0x7a);
                    for (int i = 1; i < bArr.length; i++) {
                        bArr[i] = (byte) (bArr[i - 1] ^ bArr[i] ^ 97);
                    }
                    tag = new String(bArr, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                    tag = "";
                }
                value.update(tag);
            }
        }
        ReportTask reportTask = new ReportTask(this, appId, appSecret, countDownLatch);
        try {
            // A rejected or failing submit is swallowed, and collection goes on without the report
            // task.
            TaskExecutor.instance.executor.execute(reportTask);
        } catch (Throwable th) {
        }
        decrypt("386e6f6e6f78696e6272726e69595f61676260617f37687bb02e703532540e2052192073340668061a750b31540d2a44", 19);
        ProgressState.progress = 10;
        // collectAll is asked for n items and read back by Integer keys 0 to n-1. A key that is
        // missing reads as null.
        HashMap shellSourceItems = InfoCollector.collectAll(new ShellInfoSource(), 2);
        infoCollector.shellSourceItem0 = (ConfigItem) shellSourceItems.get(0);
        infoCollector.shellSourceItem1 = (ConfigItem) shellSourceItems.get(1);
        ProgressState.progress = 20;
        infoCollector.connectivityItem = InfoCollector.collect(new ConnectivityHelper(context, requestConfig));
        ProgressState.progress = 30;
        infoCollector.telephonyItem = InfoCollector.collect(new TelephonyHelper(context));
        ProgressState.progress = 40;
        HashMap wifiItems = InfoCollector.collectAll(new WifiHelper(context, requestConfig), 3);
        infoCollector.wifiItem0 = (ConfigItem) wifiItems.get(0);
        infoCollector.wifiItem1 = InfoCollector.normalize((ConfigItem) wifiItems.get(1));
        infoCollector.wifiItem2 = (ConfigItem) wifiItems.get(2);
        ProgressState.progress = 50;
        HelperJNI.EE£E₤₤££E₤₤₤EE£(50, new Object[]{context, requestConfig.actionCode, new Object[]{appId, appSecret}});
        ProgressState.progress = 60;
        HashMap processItems = InfoCollector.collectAll(new ProcessHelper(), 11);
        infoCollector.processItem0 = InfoCollector.normalize((ConfigItem) processItems.get(0));
        infoCollector.processItem1 = (ConfigItem) processItems.get(1);
        infoCollector.processItem2 = (ConfigItem) processItems.get(2);
        infoCollector.processItem3 = (ConfigItem) processItems.get(3);
        infoCollector.processItem4 = (ConfigItem) processItems.get(4);
        infoCollector.processItem5 = (ConfigItem) processItems.get(5);
        infoCollector.processItem6 = (ConfigItem) processItems.get(6);
        infoCollector.processItem7 = (ConfigItem) processItems.get(7);
        infoCollector.processItem8 = (ConfigItem) processItems.get(8);
        infoCollector.processItem9 = (ConfigItem) processItems.get(9);
        infoCollector.processItem10 = (ConfigItem) processItems.get(10);
        ProgressState.progress = 70;
        HashMap shellInfoItems = InfoCollector.collectAll(new ShellInfoHelper(), 2);
        infoCollector.shellInfoItem0 = InfoCollector.sanitize((ConfigItem) shellInfoItems.get(0));
        infoCollector.shellInfoItem1 = InfoCollector.sanitize((ConfigItem) shellInfoItems.get(1));
        ProgressState.progress = 80;
        HashMap windowItems = InfoCollector.collectAll(new WindowHelper(windowManager), 4);
        infoCollector.windowItem0 = (ConfigItem) windowItems.get(0);
        infoCollector.windowItem1 = (ConfigItem) windowItems.get(1);
        infoCollector.windowItem2 = (ConfigItem) windowItems.get(2);
        infoCollector.windowItem3 = (ConfigItem) windowItems.get(3);
        ProgressState.progress = 90;
        HashMap activityItems = InfoCollector.collectAll(new ActivityHelper(context, activityManager), 2);
        infoCollector.activityItem0 = InfoCollector.sanitize((ConfigItem) activityItems.get(0));
        infoCollector.activityItem1 = InfoCollector.sanitize((ConfigItem) activityItems.get(1));
        ProgressState.progress = 100;
        // A validation exception is swallowed, so a failed check never stops the remaining stages.
        if (requestConfig.enabled) {
            decrypt("231c1a1f56511e11121b14050f151b", 105);
            CheckTimer checkTimer = CheckTimer.getInstance();
            try {
                checkTimer.startTime = System.currentTimeMillis();
                checkTimer.validate(context);
            } catch (Exception e) {
            }
        }
        ProgressState.progress = 110;
        infoCollector.contextInfoItem = InfoCollector.collect(new ContextInfoHelper(context));
        ProgressState.progress = 120;
        infoCollector.contextItem = InfoCollector.collect(new ContextHelper(context));
        ProgressState.progress = 130;
        infoCollector.debugItem = InfoCollector.collect(new BooleanHolder(requestConfig.debug));
        ProgressState.progress = 140;
        String extraInfo = requestConfig.extraInfo;
        // A null or empty value leaves extraInfoItem as an earlier run set it, because nothing
        // here clears it. Longer values are cut to 256 characters.
        if (!TextUtils.isEmpty(extraInfo)) {
            if (extraInfo.length() > 256) {
                extraInfo = extraInfo.substring(0, 256);
            }
            infoCollector.extraInfoItem = InfoCollector.collect(new StringHolder(extraInfo));
        }
        ProgressState.progress = 150;
        decrypt("383c3d3c3d2a3b3c3020203c3b0b0d33353032332d653a29e27c226760065c72004b722166543a5448275b66124f4138", 65);
        // The latch is released only here, so an exception in any earlier unguarded stage leaves
        // waiters blocked. Waiters released here may still read progress 150 before 9997 is
        // stored.
        countDownLatch.countDown();
        ProgressState.progress = 9997;
    }

    /**
     * Returns null when collectBytes yields null or anything throws. Throwables are reported
     * rather than rethrown.
     */
    public final String collectInfo() {
        try {
            byte[] collectBytes = collectBytes(false, true, null);
            if (collectBytes != null) {
                return new String(collectBytes, decrypt("1940532a54", 58));
            }
        } catch (Throwable th) {
            JSONObject json = JsonErrorReporter.toJson(th);
            JsonErrorReporter.report(ErrorCode.code, json);
        }
        return null;
    }

    public final void reportAnnotatedFields(boolean mode) throws IllegalAccessException {
        Set excludedFields = new HashSet(ExcludedFields.ids);
        // Extra exclusions apply only when requestConfig.mode is 1. The set is consulted only when
        // mode is false.
        if (this.requestConfig.mode == 1) {
            excludedFields.addAll(ExcludedFields.extraIds);
        }

        HelperJNI.EE£E₤₤££E₤₤₤EE£(35, new Object[]{mode});
        Field[] fields = InfoCollector.class.getDeclaredFields();

        ExcludedFields.decrypt("820a6f36117f3e3c711e3a53391b69221b480900633b0f6b363367042946350075", 117);

        ExcludedFields.decrypt("47cb531d4047357e4714537a136741286b4e2f6c7819", 41);

        for (Field field : fields) {
            if (field.isAnnotationPresent(ReportField.class)) {
                field.setAccessible(true);
                // -1 is the fallback when the annotation cannot be read. Negative values are never
                // reported.
                int annotationValue = -1;
                ReportField annotation = field.getAnnotation(ReportField.class);
                if (annotation != null) {
                    annotationValue = annotation.value();
                }

                if (annotationValue >= 0) {
                    ConfigItem item = (ConfigItem) field.get(this.infoCollector);
                    if (item != null) {
                        Object obj = item.value;
                        // Only enabled items are reported, and only if their value is non-null,
                        // non-empty and not one of the two decoded marker strings.
                        if (obj != null && !"".equals(obj) && !ExcludedFields.decrypt("3c7b", 91).equals(obj) && !ExcludedFields.decrypt("1c75", 85).equals(obj) && item.enabled) {
                            if (mode) {
                                HelperJNI.EE£E₤₤££E₤₤₤EE£(36, new Object[]{annotationValue, obj});
                            } else if (!excludedFields.contains(annotationValue)) {
                                HelperJNI.EE£E₤₤££E₤₤₤EE£(36, new Object[]{annotationValue, obj});
                            }
                        }

                    }
                }
            }
        }

        // The native call receives the inverse of mode.
        HelperJNI.EE£E₤₤££E₤₤₤EE£(83, new Object[]{!mode});
    }

    public final byte[] collectBytes(boolean mode, boolean mode2, int[] ids) throws IllegalAccessException {
        // Locking on the class keeps field reporting and the native encode as one step across
        // every instance. Without it, concurrent callers could interleave their reported fields.
        synchronized (EnvironmentCollector.class) {
            reportAnnotatedFields(mode);

            decrypt("2a444e5776755c56121e4d1e", 44);

            byte[] easyEncryptData = (byte[]) HelperJNI.EE£E₤₤££E₤₤₤EE£(12, new Object[]{mode, mode2, ids});
            if (easyEncryptData != null) {
                // When mode is true the raw bytes are returned. Otherwise they are Base64 encoded.
                return mode ? easyEncryptData : Base64.encode(easyEncryptData, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            }
            return null;
        }
    }
}
