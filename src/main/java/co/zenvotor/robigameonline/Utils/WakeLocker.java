/*
 * Holds at most one partial wake lock, which keeps the CPU running. acquire releases any previous
 * lock first so calls do not stack, and release does nothing when no lock is held.
 */
package co.zenvotor.robigameonline.Utils;

import android.content.Context;
import android.os.PowerManager;

public class WakeLocker {
    private static PowerManager.WakeLock wakeLock;

    public static void acquire(Context context) {
        release();
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "robigameonline:WakeLock");
        wakeLock.acquire();
    }

    public static void release() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        wakeLock = null;
    }
}
