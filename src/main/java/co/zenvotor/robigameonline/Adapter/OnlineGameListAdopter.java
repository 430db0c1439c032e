/*
 * Lists online games as image tiles and sends a tap either into a subscription check or to login.
 * Each row holds two ImageViews. The requestType given at construction picks which one gets the
 * Picasso-loaded picture (portrait art or preview art) and hides the other. A tap on either image
 * reads the stored MSISDN from SharedPreferencesHelper. When a number exists,
 * SubscriptionDownload.CheckHtmlSubscription receives the context, that MSISDN and the row's game
 * URL. When none exists, LoginActivity is started instead.
 */
package co.zenvotor.robigameonline.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import co.zenvotor.robigameonline.Activity.LoginActivity;
import co.zenvotor.robigameonline.ChargingSubscription.SubscriptionDownload;
import co.zenvotor.robigameonline.CustomMethod.EmptyCheck;
import co.zenvotor.robigameonline.Model.OnlineGameList;
import co.zenvotor.robigameonline.R;
import co.zenvotor.robigameonline.Utils.SharedPreferencesHelper;

import com.squareup.picasso.Picasso;

import java.util.List;

public class OnlineGameListAdopter extends RecyclerView.Adapter<OnlineGameListAdopter.ViewHolder> {
    public String description="";
    private LayoutInflater mInflater;
    Context context;
    List<OnlineGameList> onlineGameLists;
    /**
     * onBindViewHolder compares this against "portrait". Any other value, including a different
     * letter case, selects the small preview image.
     */
    public String requestType;
    public OnlineGameListAdopter(Context context, List<OnlineGameList> objects, String requestType) {
        try {
            this.context = context;
            this.mInflater = LayoutInflater.from(context);
            this.onlineGameLists = objects;
            this.requestType = requestType;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public OnlineGameListAdopter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated from the parent's context. The stored context is still the one that
        // Picasso and the click handlers use.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.online_game_item, parent, false);
        return new OnlineGameListAdopter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final OnlineGameListAdopter.ViewHolder holder, final int position) {
        String previewUrl = onlineGameLists.get(position).getPreviewUrl();
        String PortraitUrl = onlineGameLists.get(position).getPortraitUrl();
        Log.d("GameLink", onlineGameLists.get(position).getGameUrl());
        if (requestType.equals("portrait")) {
            // Spaces in the URL become %20 before Picasso loads it, and all other characters pass
            // through unchanged. The same default image covers both the loading state and a failed
            // load.
            Picasso.with(context).load(PortraitUrl.replaceAll(" ", "%20")).placeholder(R.drawable.default_preview)
                    .error(R.drawable.default_preview).into(holder.onLineGameListBigPreview);
            holder.ImagePreview.setVisibility(View.GONE);
        } else {
            Picasso.with(context).load(previewUrl.replaceAll(" ", "%20")).placeholder(R.drawable.default_preview)
                    .error(R.drawable.default_preview).into(holder.ImagePreview);
            holder.onLineGameListBigPreview.setVisibility(View.GONE);
        }

        // The listener captures the position given at bind time and looks up that row's game URL
        // in the list only when the image is tapped.
        holder.ImagePreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The MSISDN is read again on each tap, so a login completed after binding takes
                // effect without rebinding the row.
                if (!EmptyCheck.isEmpty(SharedPreferencesHelper.getMSISDN(context))) {
                    SubscriptionDownload subscriptionDownload = new SubscriptionDownload();
                    subscriptionDownload.CheckHtmlSubscription(context, SharedPreferencesHelper.getMSISDN(context),
                            onlineGameLists.get(position).getGameUrl());
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
            }
        });

        // This makes the same decision as the small preview's listener, so whichever image is
        // visible behaves the same way.
        holder.onLineGameListBigPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!EmptyCheck.isEmpty(SharedPreferencesHelper.getMSISDN(context))) {
                    SubscriptionDownload subscriptionDownload = new SubscriptionDownload();
                    subscriptionDownload.CheckHtmlSubscription(context, SharedPreferencesHelper.getMSISDN(context),
                            onlineGameLists.get(position).getGameUrl());
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return onlineGameLists == null ? 0 : onlineGameLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView ImagePreview;
        public final ImageView onLineGameListBigPreview;
        public final View mView;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            ImagePreview = view.findViewById(R.id.onLineGameList);
            onLineGameListBigPreview = view.findViewById(R.id.onLineGameListBigPreview);
        }
    }
}
