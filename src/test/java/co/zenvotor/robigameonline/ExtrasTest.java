/*
 * Checks app features outside login and subscription under Robolectric: the social icons and terms
 * row on MainActivity, the share menu item, the prize and leaderboard lists, and the device
 * dimension helper. Screen tests start MainActivity with the inherited startMain and read the
 * intents it fires from the shadow activity's started-activity queue. List tests bind an adapter
 * to a RecyclerView hosted on a Terms activity and force a measure and layout pass, so rows exist
 * as child views. The leaderboard adapter gets a model that Gson parses from a JSON string built
 * in the test.
 */
package co.zenvotor.robigameonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import co.zenvotor.robigameonline.Activity.MainActivity;
import co.zenvotor.robigameonline.Activity.Terms;
import co.zenvotor.robigameonline.Adapter.CampaignPrizeAdapter;
import co.zenvotor.robigameonline.Adapter.CampaignRankAdapter;
import co.zenvotor.robigameonline.ChargingSubscription.SubscriptionDownload;
import co.zenvotor.robigameonline.Model.HerosCampaignModel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ExtrasTest extends AppTestBase {

    /**
     * Clicks the icon, takes the newest intent the activity started, requires it to be a VIEW
     * intent and returns its data URI as text. getNextStartedActivity consumes the intent, so
     * consecutive calls each see only the intent from their own click.
     */
    private static String openedPage(MainActivity main, int icon) {
        main.findViewById(icon).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    /** A RecyclerView with the adapter, laid out on a screen of the app. */
    private static RecyclerView showList(RecyclerView.Adapter<?> adapter) {
        // Terms serves only as a host activity that gives the list a real context and window.
        Activity activity = Robolectric.buildActivity(Terms.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Measures at an exact 1080 px width and an unspecified height, so the linear layout
        // manager lays out every row rather than just those that fit a screen; without a measure
        // and layout pass the list has no child views and getChildCount would be 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Lays the list out at its measured height so the rows get bound and positioned.
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    @Test
    public void socialIconsOpenTheirPagesAndTermsShowsItsText() {
        MainActivity main = startMain();
        // The three checks run in order on one activity, and each consumes the intent its own
        // click produced.
        assertEquals("https://www.facebook.com/sampleaccount", openedPage(main, R.id.fbConnect));
        assertEquals("https://twitter.com/sampleaccount", openedPage(main, R.id.twitterConnect));
        assertEquals("https://plus.google.com/100000000000000000000", openedPage(main, R.id.googlePlusConnect));

        main.findViewById(R.id.LLtermsCondition).performClick();
        Intent terms = shadowOf(main).getNextStartedActivity();
        // The terms row starts Terms explicitly; that same intent then builds the Terms screen,
        // whose text must quote both the daily and the weekly charge.
        assertEquals(Terms.class.getName(), terms.getComponent().getClassName());
        Terms screen = Robolectric.buildActivity(Terms.class, terms).setup().get();
        String text = ((TextView) screen.findViewById(R.id.tvTerms)).getText().toString();
        assertTrue(text, text.contains("Tk 2.44 a day") && text.contains("Tk 12.18 a week"));
    }

    @Test
    public void shareOffersTheStoreLink() {
        MainActivity main = startMain();
        shadowOf(main).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // Sharing goes through a chooser, so the real SEND intent is the chooser's EXTRA_INTENT,
        // and its text must end with the store listing path for the app's package.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=co.zenvotor.robigameonline"));
    }

    @Test
    public void prizeListShowsTheTenPrizes() {
        RecyclerView list = showList(new CampaignPrizeAdapter(RuntimeEnvironment.getApplication()));
        int[] prizes = {R.drawable.prize_one, R.drawable.prize_two, R.drawable.prize_three, R.drawable.prize_four,
                R.drawable.prize_five, R.drawable.prize_six, R.drawable.prize_seven, R.drawable.prize_eight,
                R.drawable.prize_nine, R.drawable.prize_ten};
        // All ten prize rows must be laid out, and row i must show the drawable at index i, in
        // order from prize_one to prize_ten.
        assertEquals(10, list.getChildCount());
        for (int i = 0; i < prizes.length; i++) {
            ImageView prize = list.getChildAt(i).findViewById(R.id.prizeIV);
            assertEquals(prizes[i], shadowOf(prize.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void leaderboardShowsTheTopTenWithTheirPictures() {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            // Builds twelve JSON rows where Sl and Position equal i, Score is 1000 - i and the
            // MSISDN ends in i % 10; for i = 3 that gives 880180000003, and rows 10 to 12 reuse
            // the endings 0 to 2.
            rows.append(i > 1 ? "," : "").append("{\"Sl\":").append(i).append(",\"MSISDN\":\"88018000000").append(i % 10)
                    .append("\",\"Position\":").append(i).append(",\"Score\":").append(1000 - i)
                    .append(",\"Point\":5,\"playerImageName\":\"player").append(i).append(".png\"}");
        }
        // Gson maps the string onto HerosCampaignModel with MyScore null; only GameScoreList
        // reaches the adapter.
        HerosCampaignModel model = new Gson().fromJson("{\"GameScoreList\":[" + rows + "],\"MyScore\":null}", HerosCampaignModel.class);
        RecyclerView list = showList(new CampaignRankAdapter(RuntimeEnvironment.getApplication(), model.getGameScoreList()));

        // Twelve rows go in, but the list must show only ten child views.
        assertEquals(10, list.getChildCount());
        View third = list.getChildAt(2);
        // The third child, index 2, is the row with Position 3 and must show its position and
        // number as text.
        assertEquals("3", ((TextView) third.findViewById(R.id.positionNo)).getText().toString());
        assertEquals("880180000003", ((TextView) third.findViewById(R.id.userMSISDNTV)).getText().toString());
        ImageView picture = third.findViewById(R.id.userPicIV);
        // The picture loads asynchronously, so the test polls until the ImageView holds a drawable
        // of the class named PicassoDrawable with intrinsic width 16 instead of checking once.
        waitFor("the player picture", () -> picture.getDrawable() != null
                && picture.getDrawable().getClass().getSimpleName().equals("PicassoDrawable")
                && picture.getDrawable().getIntrinsicWidth() == 16);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void deviceDimensionGivesWidthAndHeight() {
        // At mdpi one dp is one pixel, so the w360dp-h640dp qualifier gives a 360 by 640 pixel
        // display, reported as width, " * ", height.
        assertEquals("360 * 640", SubscriptionDownload.getDeviceDimension(RuntimeEnvironment.getApplication()));
    }
}
