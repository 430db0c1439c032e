/*
 * Builds a view intent for a fixed page, or for a handle or profile id appended to a base address.
 * It starts the intent at once from the given context and also returns it.
 */
package co.zenvotor.robigameonline.CustomMethod;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's pages on the social networks.
 */
public class FindUs {
    private static final String FACEBOOK_PAGE = "https://www.facebook.com/sampleaccount";

    public static Intent getOpenFacebookIntent(Context context) {
        return openPage(FACEBOOK_PAGE, context);
    }

    public static Intent openTwtr(String handle, Context context) {
        return openPage("https://twitter.com/" + handle, context);
    }

    public static Intent openGPlus(String profileId, Context context) {
        return openPage("https://plus.google.com/" + profileId, context);
    }

    private static Intent openPage(String url, Context context) {
        // startActivity throws if no app can view the address. The intent carries no new-task
        // flag, so the context should be an activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
        return intent;
    }
}
