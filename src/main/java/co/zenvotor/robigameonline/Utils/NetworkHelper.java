/*
 * Three independent lookups that each return a display string instead of throwing: the operator
 * from a number's prefix, whether the active network is Wi-Fi or not, and its radio generation
 * from the network subtype. The last two share activeNetwork, which yields null when there is no
 * connectivity service or no active network.
 */
package co.zenvotor.robigameonline.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkHelper {

    /**
     * Names the operator from the number's prefix; the 880 country code may stand before it.
     */
    public String getOperatorTypeClass(String msisdn) {
        if (msisdn == null || msisdn.isEmpty()) {
            return "Unknown";
        }
        // Dropping only "88" leaves the country code's 0 as the local leading 0: "8801812345678"
        // becomes "01812345678", with prefix "018". A number written with a plus sign is not
        // stripped and ends as "Unknown".
        String number = msisdn.startsWith("880") ? msisdn.substring(2) : msisdn;
        // This guards the substring below; e.g. "880" shrinks to "0" and returns "Unknown".
        if (number.length() < 3) {
            return "Unknown";
        }
        switch (number.substring(0, 3)) {
            case "018":
                return "Robi";
            case "016":
                return "Airtel";
            case "017":
            case "013":
                return "Grameenphone";
            case "019":
            case "014":
                return "Banglalink";
            case "015":
                return "Teletalk";
            default:
                return "Unknown";
        }
    }

    public String getNetworkTypeStatus(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return "Not connected";
        }
        // Any connected type other than Wi-Fi, not only cellular, reports "Mobile".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WiFi" : "Mobile";
    }

    public String getNetworkTypeClass(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null) {
            return "Unknown";
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            // Subtypes not listed, such as newer 5G ones, fall here.
            default:
                return "Unknown";
        }
    }

    private NetworkInfo activeNetwork(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivity == null ? null : connectivity.getActiveNetworkInfo();
    }
}
