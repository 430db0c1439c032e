/*
 * Holds a list of DownloadHistory entries. The list starts empty, and the setter replaces it with
 * the caller's own list.
 */
package co.zenvotor.robigameonline.holder;

import co.zenvotor.robigameonline.Model.DownloadHistory;

import java.util.ArrayList;

public class allDownloadHistory {

    private ArrayList<DownloadHistory> downloadHistory= new ArrayList<>();

    public ArrayList<DownloadHistory> getdownloadHistory() {
        return downloadHistory;
    }

    public void setdownloadHistory(ArrayList<DownloadHistory> onlineGameList) {
        this.downloadHistory = onlineGameList;
    }
}
