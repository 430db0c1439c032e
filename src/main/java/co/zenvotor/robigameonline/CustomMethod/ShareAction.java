/*
 * Opens a system chooser for sharing plain text that invites people to download the app, with a
 * store link ending in this app's package name.
 */
package co.zenvotor.robigameonline.CustomMethod;

import android.content.Context;
import android.content.Intent;

public class ShareAction {

    public static void shareAction (Context context){
        final String appPackageName = context.getPackageName();
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // The package name is read at run time, so the link follows the application id of whatever
        // build is installed.
        String shareBodyText = "To play the online game please download the app: https://play.google.com/store/apps/details?id="+appPackageName;
        sharingIntent.putExtra(android.content.Intent.EXTRA_TITLE, "MyPlay");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBodyText);
        context.startActivity(Intent.createChooser(sharingIntent, "Shearing via"));
    }
}
