/*
 * Gson binding that reads a response's "gameList" array into OnlineGameList objects. The list
 * starts empty, so a missing key gives an empty list, not null.
 */
package co.zenvotor.robigameonline.holder;

import co.zenvotor.robigameonline.Model.OnlineGameList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AllOnlineGameListHolder {

    @SerializedName("gameList")
    @Expose
    private ArrayList<OnlineGameList> onlineGameLists = new ArrayList<>();

    public ArrayList<OnlineGameList> getOnlineGameList() {
        return onlineGameLists;
    }

    public void setOnlineGameList(ArrayList<OnlineGameList> onlineGameList) {
        this.onlineGameLists = onlineGameList;
    }
}
