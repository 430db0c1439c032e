/*
 * Shows a game catalogue tab that opens on an online-games view and can switch to grids of
 * downloadable games. On creation, init binds the views, makes this fragment their click listener
 * and starts six row requests plus one banner request. Each Retrofit callback dismisses its own
 * progress dialog and hands its list to setOnlineGameAdopter or setTopBannerOnline. onClick then
 * reloads those online rows, fills the shared recycleListView_discover grid through
 * getAllGameTypeData, getAllGameCategoryData or an "OnlineMore" request, or opens a banner game
 * through clickToPlayOnlineGame. Visibility of the category tiles, title bar, online section, grid
 * and empty view is set by onClick, the adapter setters, updateView and setUserVisibleHint, and
 * whichever of these runs last decides what is on screen.
 */
package co.zenvotor.robigameonline.Fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import co.zenvotor.robigameonline.Activity.LoginActivity;
import co.zenvotor.robigameonline.Adapter.DownloadGameListAdopter;
import co.zenvotor.robigameonline.Adapter.OnlineGameListAdopter;
import co.zenvotor.robigameonline.ChargingSubscription.SubscriptionDownload;
import co.zenvotor.robigameonline.CustomMethod.ClickEventCustom;
import co.zenvotor.robigameonline.CustomMethod.EmptyCheck;
import co.zenvotor.robigameonline.Model.AllGameListModel;
import co.zenvotor.robigameonline.Model.OnlineGameList;
import co.zenvotor.robigameonline.R;
import co.zenvotor.robigameonline.RetriveApiData.ApiService;
import co.zenvotor.robigameonline.RetriveApiData.RetroClient;
import co.zenvotor.robigameonline.Utils.SharedPreferencesHelper;
import co.zenvotor.robigameonline.holder.AllGameCategoryListHolder;
import co.zenvotor.robigameonline.holder.AllOnlineGameListHolder;
import co.zenvotor.robigameonline.holder.AllOnlineGameListHolderTop;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A single fragment acts as the listener for every tile, banner and "more" button, telling them
 * apart by view id in onClick, so a new clickable view needs both a setOnClickListener call in
 * init and a case in onClick.
 */
public class CategoryFragment extends Fragment implements View.OnClickListener {

    private TextView Category_title;
    /**
     * Replaced as a whole by each successful getAllGameTypeData or getAllGameCategoryData response
     * and read only by setDownloadGameAdopter; init starts it as an empty list.
     */
    private List<AllGameListModel> allHomeData;
    /**
     * Each of the six online rows gets its own horizontal adapter in setOnlineGameAdopter.
     * recycleListView_discover is shared by the downloadable grids and the "OnlineMore" portrait
     * grid, so whichever of those responses arrives last decides what it shows.
     */
    private RecyclerView recycleListView_discover, recycleListView_Online_action, recycleListView_Online_Racing, recycleListView_Online_Arcade, recycleListView_Online_Puzzle, recycleListView_Online_Strategy, recycleListView_Online_Sports;
    private RecyclerView recycleListView_premium_game;
    private ImageView category_action, category_arcade, category_puzzle, category_racing, category_sports, category_strategy, category_advanture, category_online;
    private ImageView IVOnlineActionTop, IVOnlineRacingTop, IVOnlineArcadeTop, IVOnlinePuzzleTop, IVOnlineStrategyTop, IVOnlineSportsTop;
    private LinearLayout LLAllCategory;
    private LinearLayout emptyView;

    private LinearLayout Category_title_layout;
    private LinearLayout onlineGame;
    /**
     * Null until a successful getOnlineGameCategory response. setTopBannerOnline and the banner
     * cases of onClick read it by fixed indices 0 to 5, so it must hold at least six entries.
     */
    public ArrayList<OnlineGameList> onlineGameListsTop;
    private RelativeLayout RLPlayOnlineGames;
    private ImageView iv_img_play_online_game;
    /**
     * Half the default display width in pixels, set once in init.
     */
    private int ViewSize = 0;

    /**
     * Attaches an empty arguments Bundle; nothing in this class reads arguments back.
     */
    public static CategoryFragment newInstance() {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        // init runs before the view is returned, so every view field is assigned by the time
        // onCreateView ends. Its network requests and dialogs use getActivity, which is non-null
        // at this point.
        init(view);
        return view;
    }

    private void init(View view) {

        // Starts empty so the grid has a list before any response arrives; each response replaces
        // the reference rather than adding to it.
        allHomeData = new ArrayList<>();

        Category_title = view.findViewById(R.id.Category_title);
        category_action = view.findViewById(R.id.category_action);
        // Every tile registered here is routed through onClick by its id.
        category_action.setOnClickListener(this);
        category_arcade = view.findViewById(R.id.category_arcade);
        category_arcade.setOnClickListener(this);
        category_puzzle = view.findViewById(R.id.category_puzzle);
        category_puzzle.setOnClickListener(this);
        category_racing = view.findViewById(R.id.category_racing);
        category_racing.setOnClickListener(this);
        category_sports = view.findViewById(R.id.category_sports);
        category_sports.setOnClickListener(this);
        category_strategy = view.findViewById(R.id.category_strategy);
        category_strategy.setOnClickListener(this);
        category_advanture = view.findViewById(R.id.category_advanture);
        category_advanture.setOnClickListener(this);
        // Online game Start
        category_online = view.findViewById(R.id.category_online);
        category_online.setOnClickListener(this);


        // Online game End
        LLAllCategory = view.findViewById(R.id.LLAllCategory);
        LLAllCategory.setVisibility(View.VISIBLE);
        Category_title_layout = view.findViewById(R.id.Category_title_layout);

        recycleListView_discover = view.findViewById(R.id.recycleListView_category);
        recycleListView_premium_game = view.findViewById(R.id.recycleListView_premium_game_category);

        emptyView = view.findViewById(R.id.emptyView);
        // Gives the empty view focus from the start; setUserVisibleHint requests it again when the
        // tab becomes visible.
        emptyView.requestFocus();


        onlineGame = view.findViewById(R.id.onlineGame);
        // Stays hidden until the first successful row response, which makes it visible in
        // setOnlineGameAdopter.
        onlineGame.setVisibility(View.GONE);

        iv_img_play_online_game = view.findViewById(R.id.iv_img_play_online_game);
        iv_img_play_online_game.setOnClickListener(this);
        RLPlayOnlineGames = view.findViewById(R.id.RLPlayOnlineGames);
        RLPlayOnlineGames.setVisibility(View.VISIBLE);

        // Half of the screen width
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        // Integer division drops the remainder, so a 1080-pixel-wide display gives 540 and a
        // 1081-pixel one also gives 540.
        ViewSize = width / 2;

        ClickEventCustom clickEventCustom = new ClickEventCustom();
        clickEventCustom.clickMethod(view, getActivity());

        // Online Game Rec Start
        recycleListView_Online_action = view.findViewById(R.id.recycleListView_Online_action);
        recycleListView_Online_Racing = view.findViewById(R.id.recycleListView_Online_Racing);
        recycleListView_Online_Arcade = view.findViewById(R.id.recycleListView_Online_Arcade);
        recycleListView_Online_Puzzle = view.findViewById(R.id.recycleListView_Online_Puzzle);
        recycleListView_Online_Strategy = view.findViewById(R.id.recycleListView_Online_Strategy);
        recycleListView_Online_Sports = view.findViewById(R.id.recycleListView_Online_Sports);
        // More Button Click Start
        ImageView IVOnlineActionMore = view.findViewById(R.id.IVOnlineActionMore);
        IVOnlineActionMore.setOnClickListener(this);
        ImageView IVOnlineRecingMore = view.findViewById(R.id.IVOnlineRecingMore);
        IVOnlineRecingMore.setOnClickListener(this);
        ImageView IVOnlineArcadeMore = view.findViewById(R.id.IVOnlineArcadeMore);
        IVOnlineArcadeMore.setOnClickListener(this);
        ImageView IVOnlinePuzzleMore = view.findViewById(R.id.IVOnlinePuzzleMore);
        IVOnlinePuzzleMore.setOnClickListener(this);
        ImageView IVOnlineStrategyMore = view.findViewById(R.id.IVOnlineStrategyMore);
        IVOnlineStrategyMore.setOnClickListener(this);
        ImageView IVOnlineSportsMore = view.findViewById(R.id.IVOnlineSportsMore);
        IVOnlineSportsMore.setOnClickListener(this);
        // More Button Click End

        // Top Banner Click Start
        IVOnlineActionTop = view.findViewById(R.id.IVOnlineActionTop);
        IVOnlineActionTop.setOnClickListener(this);
        IVOnlineRacingTop = view.findViewById(R.id.IVOnlineRacingTop);
        IVOnlineRacingTop.setOnClickListener(this);
        IVOnlineArcadeTop = view.findViewById(R.id.IVOnlineArcadeTop);
        IVOnlineArcadeTop.setOnClickListener(this);
        IVOnlinePuzzleTop = view.findViewById(R.id.IVOnlinePuzzleTop);
        IVOnlinePuzzleTop.setOnClickListener(this);
        IVOnlineStrategyTop = view.findViewById(R.id.IVOnlineStrategyTop);
        IVOnlineStrategyTop.setOnClickListener(this);
        IVOnlineSportsTop = view.findViewById(R.id.IVOnlineSportsTop);
        IVOnlineSportsTop.setOnClickListener(this);
        // Top Banner Click End

        Category_title_layout.setVisibility(View.GONE);
        Category_title.setVisibility(View.VISIBLE);
        Category_title.setText("Online Game");
        LLAllCategory.setVisibility(View.GONE);

        // Six independent requests start together, each with its own non-cancelable progress
        // dialog. Responses may arrive in any order, and each fills only the row named by its
        // first argument. Each code pairs with the same name used for downloadable types in
        // onClick; for example, Racing is 13 in both places.
        getOnlineGameView("Action", "10");
        getOnlineGameView("Racing", "13");
        getOnlineGameView("Arcade", "11");
        getOnlineGameView("Puzzle", "14");
        getOnlineGameView("Strategy", "15");
        getOnlineGameView("Sports", "17");

        // Runs in parallel with the row requests and fills the six top banners, so up to seven
        // progress dialogs are open at once.
        getOnlineGameCategory();


    }

    /**
     * Posting to the main looper lets this be called from any thread while the view changes still
     * happen on the UI thread. It resets the screen to the category tiles with the play-online
     * card. Unlike setUserVisibleHint(true), it hides the empty view.
     */
    public void updateView() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    LLAllCategory.setVisibility(View.VISIBLE);
                    RLPlayOnlineGames.setVisibility(View.VISIBLE);
                    recycleListView_discover.setVisibility(View.GONE);
                    Category_title_layout.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    onlineGame.setVisibility(View.GONE);
                } catch (Exception e) {
                    // An exception here, for example from a view field that is still null, is
                    // printed and the remaining visibility changes in this run are skipped.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible shows the category tiles, play-online card and empty view, and hides
        // the grid, title bar and online section.
        if (isVisibleToUser) {
            try {
                LLAllCategory.setVisibility(View.VISIBLE);
                RLPlayOnlineGames.setVisibility(View.VISIBLE);
                recycleListView_discover.setVisibility(View.GONE);
                Category_title_layout.setVisibility(View.GONE);
                onlineGame.setVisibility(View.GONE);
                Log.d("LLAllCategory", "LLAllCategory click fast");
                emptyView.setVisibility(View.VISIBLE);
                emptyView.requestFocus();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Becoming hidden switches to the grid-and-online layout with the tiles hidden; the
            // next visible call switches it back to the tiles.
            try {
                LLAllCategory.setVisibility(View.GONE);
                recycleListView_discover.setVisibility(View.VISIBLE);
                Category_title_layout.setVisibility(View.VISIBLE);
                RLPlayOnlineGames.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                onlineGame.setVisibility(View.VISIBLE);
                Log.d("LLAllCategory", "LLAllCategory click second");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    // Load the game list of a category
    public void getAllGameCategoryData(String CategoryCode, final String requestType) {
        // The arguments make the dialog indeterminate and not cancelable, so the user cannot close
        // it and only the callbacks below dismiss it. A custom layout replaces the default
        // content, and the transparent background shows only that layout.
        final ProgressDialog dialog = ProgressDialog.show(getActivity(), null, null, true, false);
        dialog.setContentView(R.layout.progress_layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The category code selects which list the server returns; "30" from the premium tile is
        // the only value passed here.
        Call<AllGameCategoryListHolder> call = RetroClient.getApiService().getAllGameCategoryList(CategoryCode, "2");
        Log.d("Home_Api", "recommended:      " + call.request().url().toString());
        call.enqueue(new Callback<AllGameCategoryListHolder>() {
            @Override
            public void onResponse(Call<AllGameCategoryListHolder> call, Response<AllGameCategoryListHolder> response) {
                // Dismissed before the status check, so success, error statuses and failures all
                // close it. An error status leaves allHomeData and the grid unchanged.
                dialog.dismiss();
                if (response.isSuccessful()) {
                    // Assumes a successful response carries a body; the grid is rebuilt only after
                    // the new list is stored.
                    allHomeData = response.body().getActionListModel();
                    setDownloadGameAdopter();
                }
            }

            @Override
            public void onFailure(Call<AllGameCategoryListHolder> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }


    // Load the game list of a game type
    public void getAllGameTypeData(String id) {
        final ProgressDialog dialog = ProgressDialog.show(getActivity(), null, null, true, false);
        dialog.setContentView(R.layout.progress_layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Same flow as getAllGameCategoryData, but it uses the game-type endpoint and codes like
        // "10" for Action or "12" for Adventure.
        Call<AllGameCategoryListHolder> call = RetroClient.getApiService().getAllTypeListJson(id, "2");
        Log.d("Home_Api", "TopFree:      " + call.request().url().toString());
        call.enqueue(new Callback<AllGameCategoryListHolder>() {
            @Override
            public void onResponse(Call<AllGameCategoryListHolder> call, Response<AllGameCategoryListHolder> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    allHomeData = response.body().getActionListModel();
                    setDownloadGameAdopter();
                }
            }

            @Override
            public void onFailure(Call<AllGameCategoryListHolder> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }


    // Show the downloadable games of allHomeData as a 2-column grid
    private void setDownloadGameAdopter() {
        // A new two-column layout manager and a new adapter replace whatever the grid held before,
        // including an "OnlineMore" grid from an earlier request.
        recycleListView_discover.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recycleListView_discover.setAdapter(new DownloadGameListAdopter(getActivity(), allHomeData));
    }


    // Click on Online game Start
    public void getOnlineGameView(final String requestType, String code) {
        // Each call opens its own non-cancelable dialog, so the six calls from init or
        // category_online stack six dialogs that close as their responses come in.
        final ProgressDialog dialog = ProgressDialog.show(getActivity(), null, null, true, false);
        dialog.setContentView(R.layout.progress_layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ApiService api = RetroClient.getApiService();
        // The code picks the online category on the server; requestType stays on the client and
        // only picks the row that receives the list.
        Call<AllOnlineGameListHolder> call = api.getOnLineGameJSON(code);


        call.enqueue(new Callback<AllOnlineGameListHolder>() {
            @Override
            public void onResponse(Call<AllOnlineGameListHolder> call, Response<AllOnlineGameListHolder> response) {
                // The dialog is dismissed after the adapter is bound, for both success and error
                // statuses. A network failure also shows a toast, while the fragment has its
                // activity, before dismissing.
                if (response.isSuccessful()) {
                    setOnlineGameAdopter(requestType, response.body().getOnlineGameList());
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<AllOnlineGameListHolder> call, Throwable t) {
                if (getActivity() != null) Toast.makeText(getActivity(), R.string.string_internet_connection_not_available, Toast.LENGTH_LONG).show();
                dialog.dismiss();
            }
        });
    }

    // Click on Online game End

    // Load the top banner games of the online categories
    public void getOnlineGameCategory() {
        final ProgressDialog dialog = ProgressDialog.show(getActivity(), null, null, true, false);
        dialog.setContentView(R.layout.progress_layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ApiService api = RetroClient.getApiService();
        Call<AllOnlineGameListHolderTop> call = api.getOnLineGameJSONCategory();
        // Logs the full request URL built by Retrofit before the call is queued.
        Log.d("onlineGameListsTop url", call.request().url().toString());
        call.enqueue(new Callback<AllOnlineGameListHolderTop>() {
            @Override
            public void onResponse(Call<AllOnlineGameListHolderTop> call, Response<AllOnlineGameListHolderTop> response) {
                // Picasso takes no null context, so the banners are left once the fragment has
                // left its activity
                if (response.isSuccessful() && getActivity() != null) {
                    // Stored in the field so the banner clicks in onClick can later open the game
                    // shown in each banner.
                    onlineGameListsTop = response.body().getOnlineGameList();
                    setTopBannerOnline(onlineGameListsTop);
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<AllOnlineGameListHolderTop> call, Throwable t) {
                if (getActivity() != null) Toast.makeText(getActivity(), R.string.string_internet_connection_not_available, Toast.LENGTH_LONG).show();
                dialog.dismiss();
            }
        });
    }

    // Set Top Banner Game
    private void setTopBannerOnline(ArrayList<OnlineGameList> onlineGameListsTop) {
        // Positions map to banners as 0 Action, 2 Racing, 1 Arcade, 3 Puzzle, 4 Strategy and 5
        // Sports; onClick uses the same mapping. All spaces are stripped from each banner URL
        // before loading, so "a b.png" loads as "ab.png". The default preview shows while loading
        // and when a load fails. The list must have at least six entries, or get throws.
        Picasso.with(getActivity()).load(onlineGameListsTop.get(0).getBannerURl().replaceAll(" ", "")).placeholder(R.drawable.default_preview).error(R.drawable.default_preview).into(IVOnlineActionTop);
        Picasso.with(getActivity()).load(onlineGameListsTop.get(2).getBannerURl().replaceAll(" ", "")).placeholder(R.drawable.default_preview).error(R.drawable.default_preview).into(IVOnlineRacingTop);
        Picasso.with(getActivity()).load(onlineGameListsTop.get(1).getBannerURl().replaceAll(" ", "")).placeholder(R.drawable.default_preview).error(R.drawable.default_preview).into(IVOnlineArcadeTop);
        Picasso.with(getActivity()).load(onlineGameListsTop.get(3).getBannerURl().replaceAll(" ", "")).placeholder(R.drawable.default_preview).error(R.drawable.default_preview).into(IVOnlinePuzzleTop);
        Picasso.with(getActivity()).load(onlineGameListsTop.get(4).getBannerURl().replaceAll(" ", "")).placeholder(R.drawable.default_preview).error(R.drawable.default_preview).into(IVOnlineStrategyTop);
        Picasso.with(getActivity()).load(onlineGameListsTop.get(5).getBannerURl().replaceAll(" ", "")).placeholder(R.drawable.default_preview).error(R.drawable.default_preview).into(IVOnlineSportsTop);
    }

    // Set Adopter For Online Game Based on game type
    private void setOnlineGameAdopter(final String requestType, ArrayList<OnlineGameList> allGameListsModels) {
        // Each successful row response switches to the online section and hides the grid, tiles,
        // play-online card and empty view. With six rows loading, this runs up to six times with
        // the same result.
        recycleListView_discover.setVisibility(View.GONE);
        LLAllCategory.setVisibility(View.GONE);
        RLPlayOnlineGames.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        onlineGame.setVisibility(View.VISIBLE);

        // Built before the switch with an empty mode string and used by the six row cases.
        // "OnlineMore" builds its own "portrait" adapter instead. A requestType that no case
        // matches still changes the visibility above, but no RecyclerView receives an adapter.
        OnlineGameListAdopter onlineGameListAdopter = new OnlineGameListAdopter(getActivity(), allGameListsModels, "");

        switch (requestType) {
            case "Action":
                recycleListView_Online_action.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                recycleListView_Online_action.setAdapter(onlineGameListAdopter);
                // Called right after setAdapter on an adapter that already holds its full list.
                onlineGameListAdopter.notifyDataSetChanged();
                break;
            case "Racing":
                recycleListView_Online_Racing.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                recycleListView_Online_Racing.setAdapter(onlineGameListAdopter);
                onlineGameListAdopter.notifyDataSetChanged();
                break;
            case "Arcade":
                recycleListView_Online_Arcade.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                recycleListView_Online_Arcade.setAdapter(onlineGameListAdopter);
                onlineGameListAdopter.notifyDataSetChanged();
                break;
            case "Puzzle":
                recycleListView_Online_Puzzle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                recycleListView_Online_Puzzle.setAdapter(onlineGameListAdopter);
                onlineGameListAdopter.notifyDataSetChanged();
                break;
            case "Strategy":
                recycleListView_Online_Strategy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                recycleListView_Online_Strategy.setAdapter(onlineGameListAdopter);
                onlineGameListAdopter.notifyDataSetChanged();
                break;
            case "Sports":
                recycleListView_Online_Sports.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                recycleListView_Online_Sports.setAdapter(onlineGameListAdopter);
                onlineGameListAdopter.notifyDataSetChanged();
                break;
            // Used by the "more" buttons. It hides the online section again and shows the whole
            // category in the shared discover grid, two columns wide, with the portrait adapter.
            case "OnlineMore":
                onlineGame.setVisibility(View.GONE);
                recycleListView_discover.setVisibility(View.VISIBLE);
                recycleListView_discover.setLayoutManager(new GridLayoutManager(getContext(), 2));
                OnlineGameListAdopter onlineGameListAdopterMore = new OnlineGameListAdopter(getActivity(), allGameListsModels, "portrait");
                recycleListView_discover.setAdapter(onlineGameListAdopterMore);
                recycleListView_discover.hasFixedSize();
                // Turns off nested scrolling for the shared grid, so it does not start nested
                // scrolls with a scrolling parent view.
                recycleListView_discover.setNestedScrollingEnabled(false);
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // Runs for every click, including banner and online clicks. After category_online, the
        // grid stays visible until the first row response hides it.
        recycleListView_discover.setVisibility(View.VISIBLE);

        switch (v.getId()) {
            // Each category tile shows the title bar with its name, hides the tiles and loads that
            // game type into the grid.
            case R.id.category_action:
                Category_title_layout.setVisibility(View.VISIBLE);
                Category_title.setVisibility(View.VISIBLE);
                Category_title.setText("Action");
                LLAllCategory.setVisibility(View.GONE);
                getAllGameTypeData("10");
                break;
            case R.id.category_advanture:
                Category_title_layout.setVisibility(View.VISIBLE);
                Category_title.setVisibility(View.VISIBLE);
                Category_title.setText("Advanture");
                LLAllCategory.setVisibility(View.GONE);
                // Adventure uses 12, a code with no matching online row.
                getAllGameTypeData("12");
                break;
            case R.id.category_arcade:
                Category_title_layout.setVisibility(View.VISIBLE);
                Category_title.setVisibility(View.VISIBLE);
                Category_title.setText("Arcade");
                LLAllCategory.setVisibility(View.GONE);
                getAllGameTypeData("11");
                break;
            case R.id.category_puzzle:
                Category_title_layout.setVisibility(View.VISIBLE);
                Category_title.setVisibility(View.VISIBLE);
                Category_title.setText("Puzzle");
                LLAllCategory.setVisibility(View.GONE);
                getAllGameTypeData("14");
                break;
            case R.id.category_racing:
                Category_title_layout.setVisibility(View.VISIBLE);
                Category_title.setVisibility(View.VISIBLE);
                Category_title.setText("Racing");
                LLAllCategory.setVisibility(View.GONE);
                getAllGameTypeData("13");
                break;
            case R.id.category_sports:
                Category_title_layout.setVisibility(View.VISIBLE);
                Category_title.setVisibility(View.VISIBLE);
                Category_title.setText("Sports");
                LLAllCategory.setVisibility(View.GONE);
                getAllGameTypeData("17");
                break;
            case R.id.category_strategy:
                Category_title_layout.setVisibility(View.VISIBLE);
                Category_title.setVisibility(View.VISIBLE);
                Category_title.setText("Strategy");
                LLAllCategory.setVisibility(View.GONE);
                getAllGameTypeData("15");
                break;
            // Premium games
            case R.id.iv_img_play_online_game:
                Category_title_layout.setVisibility(View.VISIBLE);
                Category_title.setVisibility(View.VISIBLE);
                Category_title.setText("Premium game");
                LLAllCategory.setVisibility(View.GONE);
                // The premium tile uses the category endpoint with "30" rather than a game-type
                // code, and it also hides the play-online card, which the type tiles leave as it
                // is.
                getAllGameCategoryData("30", "premium_game");
                RLPlayOnlineGames.setVisibility(View.GONE);
                break;
            // Online Game Start
            case R.id.category_online:
                // Same settings and requests as the end of init, so this reloads every online row
                // and all six banners.
                Category_title_layout.setVisibility(View.GONE);
                Category_title.setVisibility(View.VISIBLE);
                Category_title.setText("Online Game");
                LLAllCategory.setVisibility(View.GONE);
                getOnlineGameView("Action", "10");
                getOnlineGameView("Racing", "13");
                getOnlineGameView("Arcade", "11");
                getOnlineGameView("Puzzle", "14");
                getOnlineGameView("Strategy", "15");
                getOnlineGameView("Sports", "17");

                getOnlineGameCategory();
                break;

            // Top banner click
            case R.id.IVOnlineActionTop:
                // These indices must match the ones in setTopBannerOnline, so a tapped banner
                // opens the game whose image it shows. onlineGameListsTop is set only by a
                // successful getOnlineGameCategory response; until then the banners do nothing.
                if (onlineGameListsTop != null) clickToPlayOnlineGame(onlineGameListsTop.get(0).getGameUrl());
                break;
            case R.id.IVOnlineRacingTop:
                if (onlineGameListsTop != null) clickToPlayOnlineGame(onlineGameListsTop.get(2).getGameUrl());
                break;
            case R.id.IVOnlineArcadeTop:
                if (onlineGameListsTop != null) clickToPlayOnlineGame(onlineGameListsTop.get(1).getGameUrl());
                break;
            case R.id.IVOnlinePuzzleTop:
                if (onlineGameListsTop != null) clickToPlayOnlineGame(onlineGameListsTop.get(3).getGameUrl());
                break;
            case R.id.IVOnlineStrategyTop:
                if (onlineGameListsTop != null) clickToPlayOnlineGame(onlineGameListsTop.get(4).getGameUrl());
                break;
            case R.id.IVOnlineSportsTop:
                if (onlineGameListsTop != null) clickToPlayOnlineGame(onlineGameListsTop.get(5).getGameUrl());
                break;
            // The "more" buttons show the title bar and send their row's code through the
            // "OnlineMore" branch of setOnlineGameAdopter, so the full list fills the shared grid
            // instead of its horizontal row.
            case R.id.IVOnlineActionMore:
                Category_title_layout.setVisibility(View.VISIBLE);
                Category_title.setVisibility(View.VISIBLE);
                Category_title.setText("Action");
                LLAllCategory.setVisibility(View.GONE);
                getOnlineGameView("OnlineMore", "10");
                break;
            case R.id.IVOnlineRecingMore:
                Category_title_layout.setVisibility(View.VISIBLE);
                Category_title.setVisibility(View.VISIBLE);
                Category_title.setText("Recing");
                LLAllCategory.setVisibility(View.GONE);
                getOnlineGameView("OnlineMore", "13");
                break;
            case R.id.IVOnlineArcadeMore:
                Category_title_layout.setVisibility(View.VISIBLE);
                Category_title.setVisibility(View.VISIBLE);
                Category_title.setText("Arcade");
                LLAllCategory.setVisibility(View.GONE);
                getOnlineGameView("OnlineMore", "11");
                break;
            case R.id.IVOnlinePuzzleMore:
                Category_title_layout.setVisibility(View.VISIBLE);
                Category_title.setVisibility(View.VISIBLE);
                Category_title.setText("Puzzle");
                LLAllCategory.setVisibility(View.GONE);
                getOnlineGameView("OnlineMore", "14");
                break;
            case R.id.IVOnlineStrategyMore:
                Category_title_layout.setVisibility(View.VISIBLE);
                Category_title.setVisibility(View.VISIBLE);
                Category_title.setText("Strategy");
                LLAllCategory.setVisibility(View.GONE);
                getOnlineGameView("OnlineMore", "15");
                break;
            case R.id.IVOnlineSportsMore:
                Category_title_layout.setVisibility(View.VISIBLE);
                Category_title.setVisibility(View.VISIBLE);
                Category_title.setText("Sports");
                LLAllCategory.setVisibility(View.GONE);
                getOnlineGameView("OnlineMore", "17");
                break;

            // Any id without its own case is handled like the Action tile.
            default:
                Category_title_layout.setVisibility(View.VISIBLE);
                Category_title.setVisibility(View.VISIBLE);
                Category_title.setText("Action");
                LLAllCategory.setVisibility(View.GONE);
                getAllGameTypeData("10");
                break;
        }

    }

    private void clickToPlayOnlineGame(String Url) {
        // Only a non-empty stored MSISDN leads to the subscription check, which receives the
        // game's URL. Without an MSISDN, LoginActivity opens instead and no game is started.
        if (!EmptyCheck.isEmpty(SharedPreferencesHelper.getMSISDN(getActivity()))) {
            SubscriptionDownload subscriptionDownload = new SubscriptionDownload();
            // The MSISDN is read from preferences a second time here instead of reusing the value
            // from the check above.
            subscriptionDownload.CheckHtmlSubscription(getActivity(), SharedPreferencesHelper.getMSISDN(getActivity()), Url);
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
        }
    }
}
