/*
 * Binds campaign leaderboard entries to rows. The caller passes a list of score entries, and each
 * bound row shows the entry's serial rank, its MSISDN and a player picture that Picasso fetches
 * from a base URL plus the entry's image name, with a placeholder until the picture loads.
 * getItemCount caps the row count, so only the leading entries of the list are ever bound.
 */
package co.zenvotor.robigameonline.Adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.zenvotor.robigameonline.Model.HerosCampaignModel;
import co.zenvotor.robigameonline.R;

import com.squareup.picasso.Picasso;

import java.util.List;

public class CampaignRankAdapter extends RecyclerView.Adapter<CampaignRankAdapter.CampaignRankViewHolder> {
    Context context;
    /**
     * The list is held by reference, as passed in. A null list yields zero rows rather than an
     * exception.
     */
    List<HerosCampaignModel.GameScoreList> gameScoreList;

    public CampaignRankAdapter(Context context, List<HerosCampaignModel.GameScoreList> gameScoreList) {
        this.context = context;
        this.gameScoreList = gameScoreList;
    }

    @NonNull
    @Override
    public CampaignRankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CampaignRankViewHolder(LayoutInflater.from(context).inflate(R.layout.leaderboard_single_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull CampaignRankViewHolder holder, int position) {
        HerosCampaignModel.GameScoreList herosCampaignModel = gameScoreList.get(position);
        // Concatenating with an empty string always passes text to setText, so a numeric value is
        // shown as digits and is not taken by the overload that expects a resource ID.
        holder.rankNumTV.setText(""+herosCampaignModel.getSl());
        holder.msisdnNum.setText(""+herosCampaignModel.getMSISDN());
        Picasso.with(context).load(Uri.parse("http://play-host.example/images/"+herosCampaignModel.getPlayerImageName()))
                .placeholder(R.drawable.user_pic)
                .into(holder.userImg);
    }

    @Override
    public int getItemCount() {
        // Shows at most the top ten entries
        return gameScoreList == null ? 0 : Math.min(10, gameScoreList.size());
    }

    public class CampaignRankViewHolder extends RecyclerView.ViewHolder {
        TextView rankNumTV;
        TextView msisdnNum;
        ImageView userImg;
        public CampaignRankViewHolder(View itemView) {
            super(itemView);
            rankNumTV = itemView.findViewById(R.id.positionNo);
            msisdnNum = itemView.findViewById(R.id.userMSISDNTV);
            userImg = itemView.findViewById(R.id.userPicIV);
        }
    }
}
