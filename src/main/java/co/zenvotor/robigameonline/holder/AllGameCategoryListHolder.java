/*
 * Gson binding that reads a response's "contentList" array into AllGameListModel objects. The list
 * starts empty, so an absent key yields an empty list, not null.
 */
package co.zenvotor.robigameonline.holder;

import co.zenvotor.robigameonline.Model.AllGameListModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AllGameCategoryListHolder {
    @SerializedName("contentList")
    @Expose
    private List<AllGameListModel> allGameListModels = new ArrayList<>();

    /**
     * Returns the list the object holds, not a copy, so changes made by a caller are seen by every
     * other holder of this object.
     */
    public List<AllGameListModel> getActionListModel() {
        return allGameListModels;
    }

    public void setActionListModel(List<AllGameListModel> allGameListModel) {
        this.allGameListModels = allGameListModel;
    }
}
