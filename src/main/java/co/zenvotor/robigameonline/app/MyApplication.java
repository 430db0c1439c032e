package co.zenvotor.robigameonline.app;

import android.app.Application;
import android.util.Log;

/**
 * The application. No analytics service is wired here: trackScreenView only logs the screen name.
 */
public class MyApplication extends Application {
    private static final String TAG = "MyApplication";
    private static MyApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    public void trackScreenView(String screenName) {
        Log.d(TAG, "Screen view: " + screenName);
    }
}
