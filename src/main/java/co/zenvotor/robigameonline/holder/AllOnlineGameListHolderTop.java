/*
 * Gson binding that reads the "BillbroadList" key into OnlineGameList objects. It uses the same
 * key as AllBillbroadListHolder but a different element type, so one response body can be parsed
 * either way.
 */
package co.zenvotor.robigameonline.holder;

import co.zenvotor.robigameonline.Model.OnlineGameList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AllOnlineGameListHolderTop {

    @SerializedName("BillbroadList")
    @Expose
    private ArrayList<OnlineGameList> onlineGameLists = new ArrayList<>();

    public ArrayList<OnlineGameList> getOnlineGameList() {
        return onlineGameLists;
    }

    public void setOnlineGameList(ArrayList<OnlineGameList> onlineGameList) {
        this.onlineGameLists = onlineGameList;
    }
}
