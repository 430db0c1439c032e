/*
 * Each row binds a game's name and preview image. A tap hands the game's file, preview address,
 * name and code to SubscriptionDownload.CheckDownload, which decides what happens next. The list
 * is kept by reference, so changes to it show only after the adapter is notified.
 */
package co.zenvotor.robigameonline.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.zenvotor.robigameonline.ChargingSubscription.SubscriptionDownload;
import co.zenvotor.robigameonline.Model.AllGameListModel;
import co.zenvotor.robigameonline.R;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The downloadable games of a category; a tapped game goes through the download subscription check.
 */
public class DownloadGameListAdopter extends RecyclerView.Adapter<DownloadGameListAdopter.ViewHolder> {
    Context context;
    List<AllGameListModel> allGameListModels;

    public DownloadGameListAdopter(Context context, List<AllGameListModel> objects) {
        this.context = context;
        this.allGameListModels = objects;
    }

    @Override
    public DownloadGameListAdopter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.download_game_item, parent, false);
        return new DownloadGameListAdopter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DownloadGameListAdopter.ViewHolder holder, int position) {
        // The game is final so the click listener captures this row's game; a recycled holder gets
        // a new listener on rebind, which replaces the old one.
        final AllGameListModel game = allGameListModels.get(position);
        holder.gameName.setText(game.getContentName());
        // Only spaces are escaped, e.g. "my game.png" becomes "my%20game.png". The same default
        // image shows while loading and on error.
        Picasso.with(context).load(game.getPreviwUrl().replaceAll(" ", "%20")).placeholder(R.drawable.default_preview)
                .error(R.drawable.default_preview).into(holder.gamePreview);
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview address is passed on unescaped; only the image load above uses the
                // escaped form.
                new SubscriptionDownload().CheckDownload(context, game.getPhysicalFile(), game.getPreviwUrl(),
                        game.getContentName(), game.getContentCode());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return allGameListModels == null ? 0 : allGameListModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView gamePreview;
        public final TextView gameName;
        public final View mView;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            gamePreview = view.findViewById(R.id.downloadGamePreview);
            gameName = view.findViewById(R.id.downloadGameName);
        }
    }
}
