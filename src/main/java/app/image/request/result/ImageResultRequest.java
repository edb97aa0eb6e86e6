/*
 * Holds a result image, a result mask and a request ID as marked, keyed fields, and fillParams
 * copies all three into a parameter map under names that begin with a caller-supplied prefix.
 */
package app.image.request.result;

import java.util.HashMap;

import app.annotation.param.field.ParamKey;
import app.annotation.param.field.ParamMark;
import com.strings.format.message.BuilderFinisher;
import app.image.request.http.base.ParamRequest;

public class ImageResultRequest extends ParamRequest {

    @ParamMark
    @ParamKey("ResultImage")
    private String resultImage;

    @ParamMark
    @ParamKey("ResultMask")
    private String resultMask;

    @ParamKey("RequestId")
    @ParamMark
    private String requestId;

    @Override
    public void fillParams(HashMap<String, String> params, String key) {
        // Each parameter name is built from the given key prefix and an encoded suffix
        StringBuilder builder = BuilderFinisher.start(key);
        // Only this first name is built on the builder returned by start.
        putParam(params, BuilderFinisher.finish(new byte[]{}, 59, builder), this.resultImage);
        // Each later name starts from a new builder holding only the key, so one field's suffix
        // never trails another's.
        StringBuilder builder1 = new StringBuilder().append(key);
        putParam(params, BuilderFinisher.complete(new byte[]{}, 84, builder1), this.resultMask);
        StringBuilder builder2 = new StringBuilder().append(key);
        putParam(params, BuilderFinisher.complete(new byte[]{}, 28, builder2), this.requestId);
    }

    /**
     * Only the result image has a getter in this class; the mask and request ID are read only
     * through fillParams.
     */
    public String getResultImage() {
        return this.resultImage;
    }
}
