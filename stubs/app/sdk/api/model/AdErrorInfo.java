// Stand-in for the vimedia ad SDK's error info (a load or show failure), as its listeners hand it on.
package app.sdk.api.model;

public class AdErrorInfo {
    private final String message;

    public AdErrorInfo(String message) { this.message = message; }

    public String getMessage() { return message; }
}
