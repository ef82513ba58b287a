/*
 * Static helpers that read device and app facts: a device id chosen from several sources, hidden
 * system properties, the package name, label, version and meta-data, the build model, brand and OS
 * version, and the Android ID. Most results are cached in static fields after the first read, so
 * later calls skip the platform lookups. System properties are read by reflection through
 * getSystemProperty. getDeviceId falls back through getCmid, then the caller's advertising id,
 * then getAndroidId, in that order.
 */
package com.ld.track.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class DeviceInfo {

    private static String deviceId;
    private static String cmid;
    private static String phoneVersion;
    private static String openId;
    private static String versionName;
    private static Bundle metaData;

    /**
     * Once a non-empty id is stored, it is returned for the life of the process, even if a later
     * call passes a different advertId. For example, an empty cmid and advertId "abc" store "abc",
     * and a later call with "xyz" still returns "abc". If every source is empty, the next call
     * tries again.
     */
    public static String getDeviceId(Context context, String advertId) {
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getCmid(context);
            Logger2.logDebug("getDeviceId-> getMnqMacId");
        }

        // The advertising id is used only if it is non-empty and differs from the fixed
        // placeholder value compared here.
        if (TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(advertId) && !advertId.equals("00000000-0000-0000-0000-000000000000")) {
            deviceId = advertId;
            Logger2.logDebug("getDeviceId-> getAdvertId：" + advertId);
        }

        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getAndroidId(context);
            Logger2.logDebug("getDeviceId-> getAndroidId");
        }

        return deviceId;
    }

    public static String getCmid(Context context) {
        try {
            // Null is the only "not read yet" mark, so an empty-string result from both properties
            // is cached as well and the properties are read once per process.
            if (cmid == null) {
                cmid = getSystemProperty(context, "ro.product.cmid");
                if (cmid == null || cmid.equals("")) {
                    cmid = getSystemProperty(context, "phone.mechineid");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cmid;
    }

    public static String getPhoneVersion(Context context) {
        try {
            // The first key is tried and the second is used only if the first gives null or an
            // empty string; as with cmid, the result is cached even when empty.
            if (phoneVersion == null) {
                phoneVersion = getSystemProperty(context, "phone.version");
                if (phoneVersion == null || phoneVersion.equals("")) {
                    phoneVersion = getSystemProperty(context, "ro.product.cversion");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return phoneVersion;
    }

    public static String getOpenId(Context context) {
        try {
            if (openId == null) {
                openId = getSystemProperty(context, "phone.openid");
            }

            return openId;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getPackageName(Context context) {
        if (context == null) {
            return "";
        }
        return context.getPackageName();
    }

    public static CharSequence getAppName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                    context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // Returns the app label from the manifest; any failure, including an unknown package,
            // yields an empty string.
            return applicationInfo.loadLabel(packageManager);
        } catch (Throwable throwable) {
            Logger2.logError("getAppName error：" + throwable.getMessage());
            return "";
        }
    }

    public static String getVersionName(Context context) {
        if (context == null) {
            return "";
        }
        // Only a non-empty version name counts as cached, so a failed lookup leaves the field null
        // and is retried on the next call.
        if (!TextUtils.isEmpty(versionName)) {
            return versionName;
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            Logger2.logException(e);
        }
        return versionName;
    }

    public static Bundle getMetaData(Context context) {
        Bundle bundle = metaData;
        if (bundle != null) {
            return bundle;
        }

        try {
            ApplicationInfo applicationInfo = context.getApplicationContext().getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                Bundle meta = applicationInfo.metaData;
                if (meta != null) {
                    metaData = meta;
                }
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
        // A missing meta-data bundle is not cached, so a later call tries again
        return metaData == null ? new Bundle() : metaData;
    }


    public static String getDeviceModel() {
        String model = Build.MODEL;
        // A null or empty model reports UNKNOWN; otherwise surrounding whitespace is trimmed.
        if (TextUtils.isEmpty(model)) {
            return "UNKNOWN";
        }
        return model.trim();
    }

    // Reads a system property through the hidden android.os.SystemProperties class
    private static String getSystemProperty(Context context, String key) {
        try {
            // The static get(String) is invoked by reflection. A missing class or method, or any
            // other failure, falls through to the empty-string return, so callers can't tell an
            // unset property from an error.
            Class systemProperties = context.getClassLoader().loadClass("android.os.SystemProperties");
            return (String) systemProperties.getMethod("get", String.class).invoke(systemProperties, key);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String getDeviceBrand() {
        try {
            String brand = Build.BRAND;
            // The brand is trimmed and upper-cased, so "  Foo " becomes "FOO"; a null brand gives
            // UNKNOWN.
            if (brand != null) {
                return brand.trim().toUpperCase();
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
        return "UNKNOWN";
    }

    private static String androidId = "";
    /**
     * When false, getAndroidId returns an empty string without reading settings.
     */
    private static boolean androidIdEnabled = true;
    /**
     * Android ID values that are treated as absent. The value read is lower-cased before this
     * lookup, so its case doesn't matter.
     */
    private static final List<String> invalidAndroidIds = new ArrayList<String>(){
        {
            add("9774d56d682e549c");
            add("0123456789abcdef");
            add("0000000000000000");
        }
    };

    public static String getAndroidId(Context context) {
        try {
            if (!androidIdEnabled) {
                Logger2.logDebug("getAndroidId is disabled");
                return "";
            }
            // Empty means either not read yet or rejected, so a rejected or null value is read
            // again on each call.
            if (TextUtils.isEmpty(androidId)) {
                Logger2.logDebug("start getAndroidId");
                androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                // A null, empty or listed value is stored as empty, which getDeviceId treats as
                // having no id.
                if (TextUtils.isEmpty(androidId) || invalidAndroidIds.contains(androidId.toLowerCase(Locale.getDefault()))) {
                    androidId = "";
                }
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
        return androidId;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getOsVersion() {
        String version = Build.VERSION.RELEASE;
        // A null release reports UNKNOWN; an empty string is returned as it is.
        if (version == null) {
            return "UNKNOWN";
        }
        return version;
    }

}
