/*
 * Keeps app and device settings in static fields that startup and login code set and other code
 * reads back. No instance is ever created. Values read before their setters run are null or false.
 * Most setters store the value as given. setHashedKey stores an MD5 hex digest, setCredentials
 * stores Base64 text, and setJwt also repeats its write on the main thread. userAgent and
 * resolveLanguage build derived strings from the stored fields, Build constants and a Locale.
 */
package app.network;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Map;

import logging.Logger;
import ua.lormelor.common.models.vod.User;

public class DeviceInfo {

    private static String appName;
    private static String appVersion;
    private static String appId;
    private static String appBuild;
    private static String buildNumber;
    private static String deviceId;
    private static String deviceType;
    private static String deviceToken;
    private static String deviceUid;
    private static String region;
    /**
     * Holds the MD5 hex digest made by setHashedKey, never the raw key passed in.
     */
    private static String hashedKey;
    private static Map<String, String> headers;
    private static String channel;
    private static User user;
    private static String jwt;
    private static String language;
    /**
     * Base64 (no line wrapping) of "username||password" as built by setCredentials.
     */
    private static String credentials;

    private static boolean debug;
    private static boolean kidsMode;
    private static boolean hideAdult;

    /**
     * These are boxed but start as false, so the is... getters can unbox them even before any
     * setter runs.
     */
    private static Boolean pushEnabled = false;
    private static Boolean analyticsEnabled = false;
    private static Boolean crashReporting = false;
    private static Boolean personalized = false;
    private static Boolean cacheEnabled = false;

    /**
     * isTv compares deviceType against this value, so setDeviceType must be given exactly "tv" for
     * TV behaviour.
     */
    public static String TYPE_TV = "tv";
    public static String TYPE_MOBILE = "mobile";

    /**
     * Turns a Locale into a hyphenated tag. Each part is validated, and any part that fails is
     * replaced or dropped rather than rejected. For example, Locale("iw", "IL") gives "he-IL", and
     * Locale("en", "USA") gives "en" because a three-letter country fails the check.
     */
    public static String languageTag(Locale locale) {
        String language = locale.getLanguage();
        String country = locale.getCountry();
        String variant = locale.getVariant();

        // special case for the deprecated Java-specific Norwegian language code
        if (language.equals("no") && country.equals("NO") && variant.equals("NY")) {

            // The variant is cleared here so that "NY" does not go through the variant check
            // below.
            language = "nn";
            country = "NO";
            variant = "";
        }

        // Validate language (ISO 639) tag
        if (language.isEmpty() || !language.matches("\\p{Alpha}{2,8}")) {

            // An empty language, or one with digits or more than eight letters such as "e1",
            // becomes "und" and the country and variant are still appended.
            language = "und";       // use the code "und" for an undetermined language

        } else if (language.equals("iw")) {     // convert deprecated ISO language code "iw" to "he"

            language = "he";

        } else if (language.equals("in")) {     // convert deprecated ISO language code "in" to "id"

            language = "id";

        } else if (language.equals("ji")) {     // convert deprecated ISO language code "ji" to "yi"

            language = "yi";
        }

        // validate and reformat country (ISO 3166) tag
        if (!country.matches("\\p{Alpha}{2}|\\p{Digit}{3}")) {

            // Only two letters such as "UA" or three digits such as "419" survive, and anything
            // else is dropped from the tag.
            country = "";
        }

        // validate variant code (RFC 5646 : Variant subtag)
        if (variant.matches("\\p{Alnum}{5,8}|\\p{Digit}\\p{Alnum}{3}")) {

            // valid variant, keep it

        } else {

            // A variant is kept only if it has 5 to 8 alphanumerics, such as "POSIX", or a digit
            // followed by three alphanumerics, such as "1901".
            variant = "";
        }

        // reformat into a standard language tag format
        StringBuilder languageTag = new StringBuilder(language);

        // Separators are added only for parts that survived, so a bare language gives a tag like
        // "en" with no trailing dash.
        if (!country.isEmpty()) languageTag.append('-').append(country);
        if (!variant.isEmpty()) languageTag.append('-').append(variant);

        return languageTag.toString();
    }

    /**
     * Hashes the string's bytes in the platform default charset and returns 32 lowercase hex
     * characters. It returns "" only if MD5 is unavailable. A null argument throws at getBytes.
     */
    public static String md5(final String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();

            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF keeps each byte in 0..255, so a byte of -1 prints as "ff"
                // rather than "ffffffff".
                hexString.append(String.format("%02x", 0xFF & messageDigest[i]));
            }

            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void setHeaders(Map<String, String> headers) {
        DeviceInfo.headers = headers;
    }

    public static void setRegion(String region) {
        DeviceInfo.region = region;
    }

    public static void setAppId(String appId) {
        DeviceInfo.appId = appId;
    }

    public static void setAppName(String appName) {
        DeviceInfo.appName = appName;
    }

    public static void setAppBuild(String appBuild) {
        DeviceInfo.appBuild = appBuild;
    }

    public static void setAppVersion(String appVersion) {
        DeviceInfo.appVersion = appVersion;
    }

    public static void setChannel(String channel) {
        DeviceInfo.channel = channel;
    }

    public static void setDebug(boolean debug) {
        DeviceInfo.debug = debug;
    }

    public static void setDeviceUid(String deviceUid) {
        DeviceInfo.deviceUid = deviceUid;
    }

    public static void setBuildNumber(String buildNumber) {
        DeviceInfo.buildNumber = buildNumber;
    }

    public static void setHashedKey(String hashedKey) {
        // The key goes through md5 before storage, so getHashedKey returns the digest, and a null
        // key throws.
        DeviceInfo.hashedKey = md5(hashedKey);
    }

    public static void setDeviceToken(String token) {
        DeviceInfo.deviceToken = token;
    }

    public static void setCacheEnabled(boolean cacheEnabled) {
        DeviceInfo.cacheEnabled = cacheEnabled;
    }

    public static void setAnalyticsEnabled(boolean analyticsEnabled) {
        DeviceInfo.analyticsEnabled = analyticsEnabled;
    }

    public static void setCrashReporting(boolean crashReporting) {
        DeviceInfo.crashReporting = crashReporting;
    }

    public static void setPersonalized(boolean personalized) {
        DeviceInfo.personalized = personalized;
    }

    public static void setPushEnabled(boolean pushEnabled) {
        DeviceInfo.pushEnabled = pushEnabled;
    }

    public static void setJwt(String jwt) {
        // the token itself is kept out of the log
        Logger.debug("setJWT %s", jwt == null ? "null" : "***");
        DeviceInfo.jwt = jwt;
        // The field is assigned at once for the calling thread. applyJwt then assigns the same
        // captured value again when the main looper reaches this task, after anything already
        // queued there.
        new Handler(Looper.getMainLooper()).post(() -> applyJwt(jwt));
    }

    private static void applyJwt(String jwt) {
        DeviceInfo.jwt = jwt;
    }

    public static void setLanguage(String language) {
        Logger.debug("setLanguage %s", language);
        DeviceInfo.language = language;
    }

    public static void setCredentials(String username, String password) {
        // Plain concatenation, so a null username or password shows up as the text "null". For
        // example, "a" and "b" give "a||b", which encodes to "YXx8Yg==".
        String s = username + "||" + password;
        DeviceInfo.credentials = Base64.encodeToString(s.getBytes(), Base64.NO_WRAP);
    }

    public static void setDeviceType(String deviceType) {
        DeviceInfo.deviceType = deviceType;
    }

    /**
     * Builds a string such as "App/1.2+34 (Maker Model; Android; 13; 567; id; token; tv)". Unset
     * fields print as "null". Parentheses in the manufacturer are turned into spaces, as
     * deviceModel does for the model, so they cannot close the bracketed group early.
     */
    public static String userAgent() {
        return String.format(
                "%s/%s+%s (%s %s; Android; %s; %s; %s; %s; %s)",
                DeviceInfo.getAppName(), DeviceInfo.getAppVersion(), DeviceInfo.getAppBuild(),
                Build.MANUFACTURER.replace("(", " ").replace(")", " "), DeviceInfo.deviceModel(), Build.VERSION.RELEASE,
                DeviceInfo.getBuildNumber(), DeviceInfo.getDeviceId(), DeviceInfo.getDeviceToken(), DeviceInfo.getDeviceType()
        );
    }

    public static Map<String, String> getHeaders() {
        return headers;
    }

    public static String getRegion() {
        return region;
    }

    public static String getAppName() {
        return appName;
    }

    public static String getAppBuild() {
        return appBuild;
    }

    public static String getAppVersion() {
        return appVersion;
    }

    public static String getChannel() {
        return channel;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static String getDeviceUid() {
        return deviceUid;
    }

    public static String deviceModel() {
        // Parentheses are replaced with spaces so the model can sit inside the parenthesised part
        // of userAgent.
        return Build.MODEL.replace("(", " ").replace(")", " ");
    }

    // Hardware features, as the package manager reports them.
    public static boolean hasCamera(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    public static boolean hasMicrophone(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_MICROPHONE);
    }

    public static boolean hasNfc(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC);
    }

    public static boolean hasGps(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS);
    }

    public static String getBuildNumber() {
        return buildNumber;
    }

    public static String getHashedKey() {
        return hashedKey;
    }

    public static String getDeviceToken() {
        return deviceToken;
    }

    public static boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public static boolean isAnalyticsEnabled() {
        return analyticsEnabled;
    }

    public static boolean isCrashReporting() {
        return crashReporting;
    }

    public static boolean isPersonalized() {
        return personalized;
    }

    public static boolean isPushEnabled() {
        return pushEnabled;
    }

    /** The kids profile is active: kids-only channels and settings keys. */
    public static void setKidsMode(boolean kidsMode) {
        DeviceInfo.kidsMode = kidsMode;
    }

    /**
     * isKids, isKidsProfile and isLimitedMode all return the same flag set by setKidsMode.
     */
    public static boolean isKids() {
        return kidsMode;
    }

    public static boolean isKidsProfile() {
        return kidsMode;
    }

    /** The kids profile limits the channel lists to its curated category (no free/region categories). */
    public static boolean isLimitedMode() {
        return kidsMode;
    }

    /** Operating system name, as the User-Agent reports it. */
    public static String getOsType() {
        return "Android";
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static boolean isTv() {
        // The constant is on the left, so an unset (null) deviceType simply yields false.
        return TYPE_TV.equals(deviceType);
    }

    /** The parental "hide adult content" switch. */
    public static void setHideAdult(boolean hideAdult) {
        DeviceInfo.hideAdult = hideAdult;
    }

    /**
     * Reports the flag stored by setHideAdult.
     */
    public static boolean isParentalControl() {
        return hideAdult;
    }

    public static String getJwt() {
        return jwt;
    }

    public static String resolveLanguage(Locale locale) {
        // A language stored by setLanguage wins over the locale. With none stored, Locale("in",
        // "ID") resolves to "id-ID" through languageTag.
        return language != null ? language : languageTag(locale);
    }

    public static String getCredentials() {
        return credentials;
    }

    /**
     * Returns null when the interface name is unknown, when it has no hardware address, or when
     * any exception is thrown, so callers must handle null.
     */
    public static String getMacAddress(String interfaceName) {
        try {
            NetworkInterface intf = NetworkInterface.getByName(interfaceName);
            if (intf == null) return null;

            byte[] mac = intf.getHardwareAddress();
            if (mac==null) return null;

            StringBuilder buf = new StringBuilder();
            // Each byte becomes two uppercase hex digits with a colon between bytes but not after
            // the last, so six bytes give a 17-character string. Negative bytes print as two
            // digits because the boxed Byte is formatted as unsigned.
            for (int idx=0; idx<mac.length; idx++)
                buf.append(String.format("%02X%s", mac[idx], (idx < mac.length - 1) ? ":" : ""));

            return buf.toString().trim();
        } catch (Exception ex) { } // errors are ignored
        return null;
    }

    public static String getDeviceType() {
        return deviceType;
    }

    public static User getUser() {
        return user;
    }
}
