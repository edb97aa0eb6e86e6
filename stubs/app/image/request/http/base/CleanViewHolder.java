package app.image.request.http.base;

import app.image.request.http.base.options.ApiOptions;
import app.lottery.holder.helper.LotteryHelper;

/**
 * Stand-in for the portrait cloud SDK's client base (Tencent Cloud's abstract client, not at hand): holds the
 * client's endpoint, API version, credential, region and profile; calls no server.
 */
public abstract class CleanViewHolder {
    public final String endpoint;
    public final String version;
    public final LotteryHelper credential;
    public final String region;
    public final ApiOptions profile;

    protected CleanViewHolder(String endpoint, String version, LotteryHelper credential, String region, ApiOptions profile) {
        this.endpoint = endpoint;
        this.version = version;
        this.credential = credential;
        this.region = region;
        this.profile = profile;
    }
}
