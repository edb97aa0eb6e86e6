package app.lottery.holder.api.model;

import com.google.gson.annotations.SerializedName;

/** The gender swap's answer: the address of the result picture. */
public class SwapGenderResult {

    @SerializedName("ResultUrl")
    private String resultUrl;

    public String getResultUrl() {
        return resultUrl;
    }
}
