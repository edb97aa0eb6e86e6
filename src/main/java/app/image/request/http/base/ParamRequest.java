package app.image.request.http.base;

import java.util.HashMap;

/** A request or response of the portrait cloud API: puts its fields into the request's parameters under a key prefix. */
public abstract class ParamRequest {

    public abstract void fillParams(HashMap<String, String> params, String key);

    /** Puts [value] under [key]; a field without a value is not sent. */
    protected void putParam(HashMap<String, String> params, String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
    }
}
