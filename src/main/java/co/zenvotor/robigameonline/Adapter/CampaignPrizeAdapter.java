/*
 * Supplies a RecyclerView with a fixed set of ten prize images. The adapter holds drawable IDs in
 * an array, inflates one prize_list_item row for each position, and sets the matching image into
 * that row's ImageView.
 */
package co.zenvotor.robigameonline.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import co.zenvotor.robigameonline.R;

public class CampaignPrizeAdapter extends RecyclerView.Adapter<CampaignPrizeAdapter.CampaignPrizeViewHolder> {
    Context context;
    /**
     * The order here is the display order. getItemCount returns this array's length, so adding or
     * removing an entry changes the row count with no other edit.
     */
    Integer[] imgList = {
            R.drawable.prize_one,
            R.drawable.prize_two,
            R.drawable.prize_three,
            R.drawable.prize_four,
            R.drawable.prize_five,
            R.drawable.prize_six,
            R.drawable.prize_seven,
            R.drawable.prize_eight,
            R.drawable.prize_nine,
            R.drawable.prize_ten
    };
    public CampaignPrizeAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public CampaignPrizeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CampaignPrizeViewHolder(LayoutInflater.from(context).inflate(R.layout.prize_list_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull CampaignPrizeViewHolder holder, int position) {
        // Position 0 shows the first drawable and position 9 the tenth. Positions stay within the
        // array bounds because the row count comes from the same array.
        holder.prizeIV.setImageResource(imgList[position]);
    }

    @Override
    public int getItemCount() {
        return imgList.length;
    }

    public class CampaignPrizeViewHolder extends RecyclerView.ViewHolder {
        ImageView prizeIV;
        public CampaignPrizeViewHolder(View itemView) {
            super(itemView);
            prizeIV = itemView.findViewById(R.id.prizeIV);
        }
    }
}
