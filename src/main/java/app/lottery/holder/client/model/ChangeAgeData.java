package app.lottery.holder.client.model;

import com.google.gson.annotations.SerializedName;

/** The age change's answer: the address of the result picture. */
public class ChangeAgeData {

    @SerializedName("ResultUrl")
    private String resultUrl;

    public String url() {
        return resultUrl;
    }
}
