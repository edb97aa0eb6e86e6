package app.lottery.holder.client.model;

import java.util.HashMap;

import app.annotation.param.field.ParamKey;
import app.annotation.param.field.ParamMark;
import app.image.request.http.base.ParamRequest;

/** One entry of the age change's settings (the portrait cloud API's AgeInfo): the age to turn the face to. */
public class ChangeAgeItem extends ParamRequest {

    @ParamKey("Age")
    @ParamMark
    private Long age;

    public void setAge(long age) {
        this.age = age;
    }

    @Override
    public void fillParams(HashMap<String, String> params, String key) {
        putParam(params, key + "Age", age == null ? null : String.valueOf(age));
    }
}
