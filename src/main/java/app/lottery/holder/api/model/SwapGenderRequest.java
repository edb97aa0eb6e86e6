/*
 * Flattens a gender swap request into string parameters: fillParams writes the picture address and
 * answer type under the caller's prefix, then hands each settings entry a numbered prefix of its
 * own.
 */
package app.lottery.holder.api.model;

import java.util.HashMap;

import app.annotation.param.field.ParamKey;
import app.annotation.param.field.ParamMark;
import app.image.request.http.base.ParamRequest;

/** The portrait cloud API's gender swap request: the picture's address, the answer's picture type and the settings. */
public class SwapGenderRequest extends ParamRequest {

    @ParamKey("Url")
    @ParamMark
    private String imageUrl;

    @ParamKey("RspImgType")
    @ParamMark
    private String type;

    @ParamKey("GenderInfos")
    @ParamMark
    private RequestParam[] params;

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setParams(RequestParam[] params) {
        this.params = params;
    }

    @Override
    public void fillParams(HashMap<String, String> params, String key) {
        putParam(params, key + "Url", imageUrl);
        putParam(params, key + "RspImgType", type);
        if (this.params != null) {
            for (int i = 0; i < this.params.length; i++) {
                // For key "" and two entries, this yields GenderInfos.0.Gender and
                // GenderInfos.1.Gender, so the index keeps the entries apart; with no array set,
                // no GenderInfos keys are written.
                this.params[i].fillParams(params, key + "GenderInfos." + i + ".");
            }
        }
    }
}
