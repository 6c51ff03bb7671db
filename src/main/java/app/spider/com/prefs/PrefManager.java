/*
 * Stores the app's settings and login state in the SharedPreferences file tv_pref_file, with a
 * typed getter and setter per key. The SharedPreferences object lives in a static field assigned
 * by every constructor, so all instances and the static getPlayerType share it. A PrefManager
 * therefore has to be constructed before getPlayerType is called. Setters write with apply,
 * clearAll wipes the session keys, and isLoggedIn and hasSelectedContent take their answers from
 * the stored user name and channel id.
 */
package app.spider.com.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {

    /**
     * Null until the first PrefManager is built; each later constructor reassigns it to the file
     * of the same name.
     */
    public static SharedPreferences preferences;

    public static int getPlayerType() {
        // The key is spelled palyerType here and in setPlayerType, and renaming it in either place
        // would lose stored values. Returns 1 when nothing is stored.
        return preferences.getInt("palyerType", 1);
    }

    public void setPlayerType(int value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following getter already sees the new value.
        preferences.edit().putInt("palyerType", value).apply();
    }


    public void setExpirationDate(String string) {
        preferences.edit().putString("expiration_date", string).apply();
    }

    /**
     * A null Boolean throws NullPointerException when it is unboxed for putBoolean; setOpenDirect
     * behaves the same.
     */
    public void setFilterOpened(Boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("filterOpened", value);
        editor.apply();
    }

    public void setFirebaseToken(String value) {
        preferences.edit().putString("firebase_token", value).apply();
    }

    public void setLanguage(String value) {
        // The key languagee, with the double e, is shared with getLanguage and clearAll.
        preferences.edit().putString("languagee", value).apply();
    }

    public void setLiveViewType(int value) {
        preferences.edit().putInt("live view type2", value).apply();
    }

    public void setMac(String value) {
        preferences.edit().putString("mac", value).apply();
    }

    public void setOpenDirect(Boolean value) {
        preferences.edit().putBoolean("open_direct", value).apply();
    }

    public void setPassLock(String value) {
        preferences.edit().putString("pass_lock", value).apply();
    }

    public void setPassword(String value) {
        preferences.edit().putString("password", value).apply();
    }

    public void setReboot(int value) {
        preferences.edit().putInt("reboot", value).apply();
    }

    public void setScaleMode(String value) {
        preferences.edit().putString("scale_mode", value).apply();
    }

    public void setTimeZone(String value) {
        preferences.edit().putString("time_zone", value).apply();
    }

    public void setUrl(String value) {
        preferences.edit().putString("URL", value).apply();
    }

    public void setUserName(String value) {
        preferences.edit().putString("userName", value).apply();
    }

    public void setViewMode(String value) {
        preferences.edit().putString("view_mode", value).apply();
    }

    /**
     * These constants serve here only as names for clearAll to remove; no method in this class
     * writes or reads them.
     */
    private static final String PREF_KEY_EXPIRE_DATE_MILLI = "PREF_KEY_EXPIRE_DATE_MILLI";
    private static final String PREF_KEY_EXPIRE_DATE = "PREF_KEY_EXPIRE_DATE";
    private static final String PREF_KEY_MAC_ADDRESS = "PREF_KEY_MAC_ADDRESS";
    private static final String PREF_KEY_FIREBASE_TOKEN = "PREF_KEY_FIREBASE_TOKEN";

    private static final String PREF_KEY_USERNAME = "PREF_KEY_USERNAME";
    private static final String PREF_KEY_PASSWORD = "PREF_KEY_PASSWORD";


    /**
     * Removes the credentials, MAC, expiry, lock, view and filter settings in one edit, committed
     * by a single apply. Removing a key that is absent does nothing. Keys not listed stay, among
     * them URL, base_url, Base_Auto_Update, update_path, update_config, firebase_token, time_zone,
     * palyerType, live view type2 and PREF_KEY_ACTIVATION_CODE, so server addresses and the player
     * choice survive. Afterwards isLoggedIn and hasSelectedContent both return false.
     */
    public void clearAll() {
        preferences.edit()
                .remove("userName")
                .remove("password")
                .remove("mac")
                .remove("view_mode")
                .remove("channelId")
                .remove("categoryId")
                .remove("reboot")
                .remove("expiration_date")
                .remove("scale_mode")
                .remove("pass_lock")
                .remove("tv_pref_file")
                .remove("PREF_KEY_DEVICE_ID")
                .remove(PREF_KEY_MAC_ADDRESS)
                .remove(PREF_KEY_USERNAME)
                .remove(PREF_KEY_PASSWORD)
                .remove(PREF_KEY_EXPIRE_DATE_MILLI)
                .remove(PREF_KEY_EXPIRE_DATE)
                .remove("PREF_KEY_IS_SIGNED")
                .remove("PREF_KEY_FIREBASE_TOKEN_SENT")
                .remove("PREF_KEY_IS_DEBUG_MODE")
                .remove("prefs_show_epg")
                .remove("PREF_KEY_LOCK_PIN")
                .remove("PREF_KEY_DEVICE_TYPE")
                .remove(PREF_KEY_FIREBASE_TOKEN)
                .remove("PREF_KEY_FIREBASE_TOKEN_SENT")
                .remove("PREF_KEY_RE_AUTH")
                .remove("filterOpened")
                .remove("languagee")
                .remove("open_direct")
                .apply();

    }

    public String getActivationCode() {
        return preferences.getString("PREF_KEY_ACTIVATION_CODE", null);
    }

    public String getBaseAutoUpdate() {
        return preferences.getString("Base_Auto_Update", "");
    }

    public String getBaseUrl() {
        return preferences.getString("base_url", "");
    }

    public int getChannelId() {
        // -1 marks that no channel has been stored, and hasSelectedContent tests for it.
        return preferences.getInt("channelId", -1);
    }

    public String getExpirationDate() {
        return preferences.getString("expiration_date", null);
    }

    public String getFirebaseToken() {
        return preferences.getString("firebase_token", "");
    }

    public String getLanguage() {
        // Falls back to "ar" when no language is stored, including after clearAll removes it.
        return preferences.getString("languagee", "ar");
    }

    public int getLiveViewType() {
        return preferences.getInt("live view type2", 1);
    }

    public PrefManager(Context mContext) {
        //shared pref mode
        int PRIVATE_MODE = 0;
        // Mode 0 is Context.MODE_PRIVATE, so only this app's user id can read the file.
        preferences = mContext.getSharedPreferences("tv_pref_file", PRIVATE_MODE);
    }

    public String getMac() {
        return preferences.getString("mac", null);
    }

    public Boolean getOpenDirect() {
        return preferences.getBoolean("open_direct", false);
    }

    public String getPassLock() {
        return preferences.getString("pass_lock", null);
    }

    public String getPassword() {
        return preferences.getString("password", null);
    }

    public int getReboot() {
        return preferences.getInt("reboot", 0);
    }

    /**
     * Falls back to "original"; setScaleMode stores any string without checking it.
     */
    public String getScaleMode() {
        return preferences.getString("scale_mode", "original");
    }

    public int getTimeDifference() {
        return preferences.getInt("Time difference", 0);
    }

    public String getTimeZone() {
        return preferences.getString("time_zone", null);
    }

    public String getUrl() {
        return preferences.getString("URL", null);
    }

    /**
     * Returns null when nothing is stored, which is what isLoggedIn tests; an empty stored string
     * still counts as logged in.
     */
    public String getUserName() {
        return preferences.getString("userName", null);
    }

    public String getViewMode() {
        return preferences.getString("view_mode", "list");
    }

    public Boolean getFilterOpened() {
        return preferences.getBoolean("filterOpened", false);
    }

    public void setActivationCode(String value) {
        preferences.edit().putString("PREF_KEY_ACTIVATION_CODE", value).apply();
    }

    public void setBaseAutoUpdate(String value) {
        preferences.edit().putString("Base_Auto_Update", value).apply();
    }

    public void setBaseUrl(String value) {
        preferences.edit().putString("base_url", value).apply();
    }

    public void setChannelId(int value) {
        preferences.edit().putInt("channelId", value).apply();
    }

    public String getUpdatePath() {
        return preferences.getString("update_path", "");
    }

    public void setUpdatePath(String value) {
        preferences.edit().putString("update_path", value).apply();
    }

    public void setUpdateConfig(String value) {
        preferences.edit().putString("update_config", value).apply();
    }

    /**
     * True once a user name is stored, i.e. after a login or an activation.
     */
    public boolean isLoggedIn() {
        // The only test is for a non-null user name; password and MAC are not checked.
        return getUserName() != null;
    }

    /**
     * True once a channel has been stored as the last opened content (getChannelId is not -1).
     */
    public boolean hasSelectedContent() {
        // Example: after setChannelId(5) this is true; after clearAll or setChannelId(-1) it is
        // false.
        return getChannelId() != -1;
    }
}
