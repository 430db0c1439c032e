/*
 * Gson binding for a response whose "BillbroadList" array is read into BillbroadListModel objects.
 * The list starts empty, so a response without that key leaves an empty list rather than null.
 */
package co.zenvotor.robigameonline.holder;

import co.zenvotor.robigameonline.Model.BillbroadListModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AllBillbroadListHolder {

    /**
     * Gson matches this key exactly, including its spelling and capital letter, so renaming it
     * stops the list from binding.
     */
    @SerializedName("BillbroadList")
    @Expose
    private ArrayList<BillbroadListModel> billboardListModels = new ArrayList<BillbroadListModel>();

    public ArrayList<BillbroadListModel> getBillboardListModel() {
        return billboardListModels;
    }

    public void setBillboardListModel(ArrayList<BillbroadListModel> billboardListModel) {
        this.billboardListModels = billboardListModel;
    }
}
