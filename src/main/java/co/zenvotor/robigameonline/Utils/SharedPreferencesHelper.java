/*
 * Stores the number and the two subscription ids as strings in one private preferences file, each
 * under its own key, through shared get and set helpers. Renaming PREF_NAME or a key constant
 * makes the values stored earlier unreadable.
 */
package co.zenvotor.robigameonline.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values; every getter returns "" when the value was never set.
 */
public class SharedPreferencesHelper {
    private static final String PREF_NAME = "robi_game_online";
    private static final String MSISDN = "MSISDN";
    private static final String DOWNLOAD_SUBSCRIBE_ID = "DownloadSubscribeID";
    private static final String HTML_SUBSCRIBE_ID = "HtmlSubscribeID";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private static String get(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    private static void set(Context context, String key, String value) {
        // apply writes to disk in the background but updates memory at once, so a get right after
        // a set sees the new value. A null value removes the key, and the getter then gives "".
        preferences(context).edit().putString(key, value).apply();
    }

    public static String getMSISDN(Context context) {
        return get(context, MSISDN);
    }

    public static void setMSISDN(Context context, String msisdn) {
        set(context, MSISDN, msisdn);
    }

    public static String getDownloadSubscribeID(Context context) {
        return get(context, DOWNLOAD_SUBSCRIBE_ID);
    }

    public static void setDownloadSubscribeID(Context context, String id) {
        set(context, DOWNLOAD_SUBSCRIBE_ID, id);
    }

    public static String getHtmlSubscribeID(Context context) {
        return get(context, HTML_SUBSCRIBE_ID);
    }

    public static void setHtmlSubscribeID(Context context, String id) {
        set(context, HTML_SUBSCRIBE_ID, id);
    }
}
