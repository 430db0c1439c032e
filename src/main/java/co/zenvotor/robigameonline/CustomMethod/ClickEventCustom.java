/*
 * Attaches click handlers to four views found inside a given layout view. Three image views pass
 * the context to FindUs helpers, and a layout row opens the Terms screen.
 */
package co.zenvotor.robigameonline.CustomMethod;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import co.zenvotor.robigameonline.Activity.Terms;
import co.zenvotor.robigameonline.R;

public class ClickEventCustom {
    public void clickMethod(View view, final Context context){

        ImageView fbConnect,twitterConnect,googlePlusConnect;
        LinearLayout LLtermsCondition;

        // The view must contain all four ids; a missing one gives null, and the matching
        // setOnClickListener call then throws.
        fbConnect = (ImageView) view.findViewById(R.id.fbConnect);
        twitterConnect = (ImageView) view.findViewById(R.id.twitterConnect);
        googlePlusConnect = (ImageView) view.findViewById(R.id.googlePlusConnect);
        LLtermsCondition = (LinearLayout)view.findViewById(R.id.LLtermsCondition);

        // Each handler keeps the context passed in, so that context must stay usable for as long
        // as these views can be clicked.
        fbConnect.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FindUs.getOpenFacebookIntent(context);
            }
        });

        twitterConnect.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FindUs.openTwtr("sampleaccount",context);
            }
        });

        googlePlusConnect.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FindUs.openGPlus("100000000000000000000",context);
            }
        });


        LLtermsCondition.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, Terms.class);
                context.startActivity(i);
            }
        });

    }
}
