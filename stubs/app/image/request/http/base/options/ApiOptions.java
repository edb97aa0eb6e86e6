package app.image.request.http.base.options;

/** Stand-in for the portrait cloud SDK's client profile (Tencent Cloud's, not at hand): the default profile, no settings. */
public class ApiOptions {
}
