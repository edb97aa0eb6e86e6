/*
 * Flattens an age change request into string parameters: fillParams writes the picture and answer
 * type under the caller's prefix, then has each settings entry add its own keys under a numbered
 * prefix.
 */
package app.lottery.holder.client.model;

import java.util.HashMap;

import app.annotation.param.field.ParamKey;
import app.annotation.param.field.ParamMark;
import app.image.request.http.base.ParamRequest;

/** The portrait cloud API's age change request: the picture (Base64), the answer's picture type and the settings. */
public class ChangeAgeRequest extends ParamRequest {

    @ParamKey("Image")
    @ParamMark
    private String image;

    @ParamKey("RspImgType")
    @ParamMark
    private String resultType;

    @ParamKey("AgeInfos")
    @ParamMark
    private ChangeAgeItem[] ageItems;

    public void setImage(String image) {
        this.image = image;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public void setAgeItems(ChangeAgeItem[] ageItems) {
        this.ageItems = ageItems;
    }

    @Override
    public void fillParams(HashMap<String, String> params, String key) {
        putParam(params, key + "Image", image);
        putParam(params, key + "RspImgType", resultType);
        if (ageItems != null) {
            for (int i = 0; i < ageItems.length; i++) {
                // For key "" and entries for ages 20 and 60, this yields AgeInfos.0.Age=20 and
                // AgeInfos.1.Age=60; with no array set, only the Image and RspImgType puts run.
                ageItems[i].fillParams(params, key + "AgeInfos." + i + ".");
            }
        }
    }
}
