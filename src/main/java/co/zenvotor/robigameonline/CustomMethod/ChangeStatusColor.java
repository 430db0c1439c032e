/*
 * Paints the activity's status bar with apps_color on API 21 and later; on older versions it does
 * nothing.
 */
package co.zenvotor.robigameonline.CustomMethod;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;

import co.zenvotor.robigameonline.R;

public class ChangeStatusColor {

    public static void SetStatusColor(Context context, Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The window must draw system bar backgrounds and must not be translucent, or
            // setStatusBarColor has no visible effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ContextCompat.getColor(context, R.color.apps_color));
        }
    }
}
