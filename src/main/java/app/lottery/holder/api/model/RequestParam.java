package app.lottery.holder.api.model;

import java.util.HashMap;

import app.annotation.param.field.ParamKey;
import app.annotation.param.field.ParamMark;
import app.image.request.http.base.ParamRequest;

/** One entry of the gender swap's settings (the portrait cloud API's GenderInfo): the gender to turn the face to. */
public class RequestParam extends ParamRequest {

    @ParamKey("Gender")
    @ParamMark
    private Long gender;

    public void add(long gender) {
        this.gender = gender;
    }

    @Override
    public void fillParams(HashMap<String, String> params, String key) {
        putParam(params, key + "Gender", gender == null ? null : String.valueOf(gender));
    }
}
