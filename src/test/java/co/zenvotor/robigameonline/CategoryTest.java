/*
 * Robolectric tests that drive MainActivity against the stub. They cover the six online rows and
 * their banners, playing a row game or a banner, the full-category grid behind "More", the
 * downloadable games behind the category tiles, and the download path. They also cover the sign-in
 * and subscription screens shown when the number or plan is missing. The stub data they expect
 * gives two games per row and six banners. The last test passes only if replies that arrive after
 * the fragment is removed raise nothing.
 */
package co.zenvotor.robigameonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import co.zenvotor.robigameonline.Activity.LoginActivity;
import co.zenvotor.robigameonline.Activity.MainActivity;
import co.zenvotor.robigameonline.Activity.OnlineGameActivity;
import co.zenvotor.robigameonline.Activity.SubscriptionActivity;
import co.zenvotor.robigameonline.Adapter.DownloadGameListAdopter;
import co.zenvotor.robigameonline.Adapter.OnlineGameListAdopter;
import co.zenvotor.robigameonline.Fragment.CategoryFragment;
import co.zenvotor.robigameonline.Utils.SharedPreferencesHelper;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest extends AppTestBase {
    /**
     * This is the country-code form; NetworkHelper would read its prefix as "018".
     */
    private static final String NUMBER = "8801812345678";
    private static final int[] ROWS = {R.id.recycleListView_Online_action, R.id.recycleListView_Online_Racing,
            R.id.recycleListView_Online_Arcade, R.id.recycleListView_Online_Puzzle,
            R.id.recycleListView_Online_Strategy, R.id.recycleListView_Online_Sports};

    private final Context context = RuntimeEnvironment.getApplication();

    private static CategoryFragment fragment(MainActivity main) {
        return (CategoryFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** MainActivity with its rows and banners filled from the stub. */
    private static MainActivity mainWithRows() {
        MainActivity main = startMain();
        for (int row : ROWS) {
            RecyclerView list = main.findViewById(row);
            // Each row counts as loaded once its adapter holds two games.
            waitFor("online row", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        }
        // The banner list is filled apart from the rows, so it is awaited on its own.
        waitFor("top banners", () -> fragment(main).onlineGameListsTop != null);
        return main;
    }

    private static RecyclerView discover(MainActivity main) {
        return main.findViewById(R.id.recycleListView_category);
    }

    /** Shows the category tiles through the main menu, taps one, and waits for its games. */
    private static RecyclerView openTile(MainActivity main, int tile, int games) {
        // The categories menu item makes MainActivity call the fragment's updateView, which is
        // what shows the tiles.
        shadowOf(main).clickMenuItem(R.id.action_categories);
        waitFor("the category tiles", () -> main.findViewById(R.id.LLAllCategory).getVisibility() == View.VISIBLE);
        main.findViewById(tile).performClick();
        RecyclerView grid = discover(main);
        waitFor("the downloadable games", () -> grid.getAdapter() instanceof DownloadGameListAdopter
                && grid.getAdapter().getItemCount() == games);
        // Laying the grid out at 1080 by 4000 pixels makes it create its child views now, which
        // the getChildAt calls in the tests need.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 4000);
        return grid;
    }

    private String playedUrl(MainActivity main, View game) {
        game.performClick();
        Intent intent = waitForStarted(main, OnlineGameActivity.class);
        // The started intent is replayed into a real OnlineGameActivity so its WebView loads the
        // URL from the extra.
        OnlineGameActivity activity = Robolectric.buildActivity(OnlineGameActivity.class, intent).setup().get();
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void mainShowsTheSixOnlineRowsAndBanners() {
        MainActivity main = mainWithRows();
        assertEquals(View.VISIBLE, main.findViewById(R.id.onlineGame).getVisibility());
        assertEquals(6, fragment(main).onlineGameListsTop.size());
        assertEquals("Ninja Run", fragment(main).onlineGameListsTop.get(0).getContentName());
        RecyclerView racing = main.findViewById(R.id.recycleListView_Online_Racing);
        assertTrue(racing.getAdapter() instanceof OnlineGameListAdopter);
    }

    @Test
    public void rowGameAndBannerPlayWithAnOnlinePlan() throws Exception {
        // The plan is set on the stub and the number stored before MainActivity starts, so its
        // checks see both. "226" is the plan that lets online games play.
        subscribeOnStub("226", NUMBER);
        SharedPreferencesHelper.setMSISDN(context, NUMBER);
        MainActivity main = mainWithRows();

        RecyclerView racing = main.findViewById(R.id.recycleListView_Online_Racing);
        View firstRacingGame = racing.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.onLineGameList);
        // The game's page gets "?msisdn=" and the number appended, and the plan id is remembered
        // as the html subscription id.
        assertEquals("http://play-host.example/games/city-racer/index.html?msisdn=" + NUMBER, playedUrl(main, firstRacingGame));
        assertEquals("226", SharedPreferencesHelper.getHtmlSubscribeID(context));

        assertEquals("http://play-host.example/games/bubble-pop/index.html?msisdn=" + NUMBER,
                playedUrl(main, main.findViewById(R.id.IVOnlineArcadeTop)));
    }

    @Test
    public void gameTapWithoutPlanOrNumberAsksForThem() throws Exception {
        MainActivity main = mainWithRows();
        main.findViewById(R.id.IVOnlineActionTop).performClick();
        // With no stored number the tap leads to sign-in. waitForStarted consumes that intent, so
        // the next wait sees only the new start.
        waitForStarted(main, LoginActivity.class);

        SharedPreferencesHelper.setMSISDN(context, NUMBER);
        main.findViewById(R.id.IVOnlineActionTop).performClick();
        // With a number but no plan, the tap leads to the subscription screen instead.
        waitForStarted(main, SubscriptionActivity.class);
    }

    @Test
    public void moreShowsTheWholeCategoryAsAPortraitGrid() {
        MainActivity main = mainWithRows();
        // "More" replaces the rows, with onlineGame gone, by a two-column portrait grid of the
        // whole category titled with its name.
        main.findViewById(R.id.IVOnlineStrategyMore).performClick();
        RecyclerView grid = discover(main);
        waitFor("the strategy grid", () -> grid.getAdapter() instanceof OnlineGameListAdopter);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("portrait", ((OnlineGameListAdopter) grid.getAdapter()).requestType);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.onlineGame).getVisibility());
        assertEquals("Strategy", ((TextView) main.findViewById(R.id.Category_title)).getText().toString());
    }

    @Test
    public void categoryTilesListTheirDownloadableGames() {
        MainActivity main = mainWithRows();
        // The racing tile holds one downloadable game, and the tile grid also uses two columns.
        RecyclerView grid = openTile(main, R.id.category_racing, 1);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("Desert Rally", ((TextView) grid.getChildAt(0).findViewById(R.id.downloadGameName)).getText().toString());

        // A second tile can be opened straight after the first, through the menu again.
        grid = openTile(main, R.id.iv_img_play_online_game, 2);
        assertEquals("Space Shooter", ((TextView) grid.getChildAt(0).findViewById(R.id.downloadGameName)).getText().toString());
    }

    @Test
    public void downloadPlanStartsTheDownload() throws Exception {
        // "227" is the plan that allows downloads.
        subscribeOnStub("227", NUMBER);
        SharedPreferencesHelper.setMSISDN(context, NUMBER);
        MainActivity main = mainWithRows();
        RecyclerView grid = openTile(main, R.id.category_puzzle, 1);
        grid.getChildAt(0).performClick();

        ShadowDownloadManager downloads = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        waitFor("the download", () -> downloads.getRequestCount() == 1);
        DownloadManager.Request request = null;
        // The request id is not known in advance, so the first ten ids are scanned for it.
        for (long id = 0; request == null && id < 10; id++) {
            request = downloads.getRequest(id);
        }
        // The download fetches the game's physical file and is titled with its name.
        assertEquals("http://play-host.example/files/sudoku-master.apk", shadowOf(request).getUri().toString());
        assertEquals("Sudoku Master", shadowOf(request).getTitle().toString());
    }

    @Test
    public void downloadWithoutPlanOrNumberAsksForThem() throws Exception {
        MainActivity main = mainWithRows();
        RecyclerView grid = openTile(main, R.id.category_sports, 1);
        grid.getChildAt(0).performClick();
        // With no number stored, sign-in opens and the tracker prompt offers Retry.
        waitForStarted(main, LoginActivity.class);

        // the tracker could not find the number: asked again, it finds it
        waitFor("the retry prompt", () -> retryButton() != null);
        restartStub(NUMBER);
        retryButton().performClick();
        // Retry stores the number the tracker now finds in preferences.
        waitFor("the tracked number", () -> NUMBER.equals(SharedPreferencesHelper.getMSISDN(context)));

        // The online-only plan "226" is not enough: the tap opens the subscription screen and no
        // download is queued.
        subscribeOnStub("226", NUMBER);
        grid.getChildAt(0).performClick();
        waitForStarted(main, SubscriptionActivity.class);
        assertEquals(0, shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void answersAfterTheScreenIsLeftAreDropped() throws Exception {
        // Six banners are built with nCopies and joined, alongside an empty game list.
        String banners = "{\"gameList\":[],\"BillbroadList\":[" + String.join(",", Collections.nCopies(6, "{\"BannerURl\":\"b.png\"}")) + "]}";
        // Two replies the screen must survive: a body that is not JSON, and banners with no games.
        for (String answer : new String[]{"not json", banners}) {
            // The raw server holds every reply until answers is counted down below.
            serveInsteadOfStub(200, answer);
            MainActivity main = startMain();
            // a banner tapped before its game is known does nothing
            main.findViewById(R.id.IVOnlineActionTop).performClick();
            // commitNow removes the fragment at once, before any reply is released.
            main.getSupportFragmentManager().beginTransaction().remove(fragment(main)).commitNow();
            answers.countDown();
            // Waits until no progress dialog shows, the sign that the released replies were
            // handled.
            waitFor("the answers", () -> !progressShowing());
            // Stops the raw server and frees its latch before the next round binds the port again.
            stopStub();
        }
    }
}
