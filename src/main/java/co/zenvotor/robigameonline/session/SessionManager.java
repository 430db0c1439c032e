/*
 * Keeps a subscriber's number and package id in a private SharedPreferences file and derives a
 * subscribed flag from the package id. Static status strings are shared by every instance.
 */
package co.zenvotor.robigameonline.session;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class SessionManager {

    /**
     * These statics are shared by all instances and all callers in the process and are not saved
     * to preferences, so they reset when the process restarts.
     */
    public static String SubsCriptionStatusOnlineGame = "";
    public static String SubsCriptionStatusDownloadGame = "";

    public static final String KEY_MSISDN = "KEY_MSISDN";
    public static final String KEY_PACKAGE = "KEY_PACKAGE";

    SharedPreferences pref;
    SharedPreferences.Editor editor;
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    private static final String PREF_NAME = "mobile_play";
    private static final String IS_SUBSCRIBE = "IS_SUBSCRIBE";
    Context _context;

    public SessionManager(Context context) {
        this._context = context;
        // Private mode: only this app can read the file.
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
        // The editor has no pending changes yet, so this commit writes nothing.
        editor.commit();
    }

    /**
     * Stores both values and the flag in one commit. A null argument stores null for its key and
     * sets the flag to false.
     */
    public void createSubscriptionSession(String msisdn_no, String package_id) {
        editor.putString(KEY_MSISDN, msisdn_no);
        editor.putString(KEY_PACKAGE, package_id);
        // package ids from 201 upward count as a subscription
        if(msisdn_no != null && package_id != null)
        {
            // For example, "201" or "350" sets the flag to true and "200" sets it to false. A
            // non-numeric id throws NumberFormatException before the commit, leaving the two
            // strings pending in the shared editor until a later commit writes them.
            if (Integer.parseInt(package_id) >= 201) {
                editor.putBoolean(IS_SUBSCRIBE, true);
            } else editor.putBoolean(IS_SUBSCRIBE, false);
        }
        else  editor.putBoolean(IS_SUBSCRIBE, false);

        editor.commit();
    }

    /**
     * A key that was never stored maps to null in the returned map.
     */
    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> subscription = new HashMap<String, String>();
        subscription.put(KEY_MSISDN, pref.getString(KEY_MSISDN, null));
        subscription.put(KEY_PACKAGE, pref.getString(KEY_PACKAGE, null));
        return subscription;
    }

    /**
     * Returns false until createSubscriptionSession has committed a true flag.
     */
    public boolean isSubscribed() {
        return pref.getBoolean(IS_SUBSCRIBE, false);
    }
}
