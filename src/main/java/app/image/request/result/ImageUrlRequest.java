/*
 * Carries an image and a URL as marked, keyed fields; setImage fills the image, and fillParams
 * writes both into a parameter map under prefixed names.
 */
package app.image.request.result;

import java.util.HashMap;

import app.annotation.param.field.ParamKey;
import app.annotation.param.field.ParamMark;
import com.strings.format.message.BuilderFinisher;
import app.image.request.http.base.ParamRequest;

public class ImageUrlRequest extends ParamRequest {

    @ParamKey("Image")
    @ParamMark
    private String image;

    @ParamKey("Url")
    @ParamMark
    private String url;

    @Override
    public void fillParams(HashMap<String, String> params, String key) {
        // Each parameter name is built from the given key prefix and an encoded suffix
        StringBuilder builder = BuilderFinisher.start(key);
        putParam(params, BuilderFinisher.complete(new byte[]{}, 227, builder), this.image);
        // A new builder holding only the key keeps the image suffix out of the URL's name.
        StringBuilder builder1 = new StringBuilder().append(key);
        putParam(params, BuilderFinisher.complete(new byte[]{}, 201, builder1), this.url);
    }

    /**
     * The URL has no setter in this class, so only the image can be set through it.
     */
    public void setImage(String image) {
        this.image = image;
    }
}
