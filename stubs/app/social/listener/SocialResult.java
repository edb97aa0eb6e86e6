// Stand-in for the vimedia social SDK's result of a login or user-info request.
package app.social.listener;

import java.util.HashMap;
import java.util.Map;

public class SocialResult {
    private final int code;
    private final String message;
    private final Map<String, Object> data = new HashMap<>();

    public SocialResult(int code, String message) { this.code = code; this.message = message; }

    public int getCode() { return code; }
    public String getMessage() { return message; }

    public void writeTo(Map<String, Object> out) { out.putAll(data); }

    @Override public String toString() { return "SocialResult[" + code + ", " + message + "]"; }
}
