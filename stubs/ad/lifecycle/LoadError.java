// Stand-in for the vimedia ad aggregator's load error (code, message, domain, stack), as ADManager's
// listener and the app's load sessions hand it on.
package ad.lifecycle;

public class LoadError {
    private final String code;
    private final String message;
    private final String domain;
    private final String stack;

    public LoadError(String code, String message, String domain, String stack) {
        this.code = code; this.message = message; this.domain = domain; this.stack = stack;
    }

    public String getCode() { return code; }
    public String getMessage() { return message; }
    public String getDomain() { return domain; }
    public String getStack() { return stack; }
    public String getCause() { return ""; }

    public String describe() { return "[" + code + "] " + message; }
}
