/*
 * Builds a request whose constructor passes a decoded action name and version, the caller's
 * handler and request ID, and a new ApiOptions to CleanViewHolder.
 */
package app.image.request.api;

import app.crypto.xor.ByteStringDecoder;
import app.lottery.holder.helper.LotteryHelper;
import app.image.request.http.base.CleanViewHolder;
import app.image.request.http.base.options.ApiOptions;
import app.crypto.text.TextDecoder;

public class ApiRequest extends CleanViewHolder {

    public static String actionName = TextDecoder.decode(new byte[]{}, 60);

    public static String apiVersion;

    static {
        TextDecoder.decode(new byte[]{}, 213);
        // Static initialization finishes before any constructor runs, so apiVersion is already set
        // when the constructor reads it.
        apiVersion = ByteStringDecoder.decode(new byte[]{}, 218);
    }

    public ApiRequest(LotteryHelper handler, String requestID) {
        super(actionName, apiVersion, handler, requestID, new ApiOptions());
    }
}
