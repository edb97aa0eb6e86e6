package app.ads.nativead.template.layout;

// Layout ids of the native ad templates (ImageTextTemplate, MediaTemplate).
public final class LayoutIds {
    public static final int nf__ad_tmpl_image_text = app.R.layout.nf__ad_tmpl_image_text;
    public static final int nf__ad_tmpl_media_p = app.R.layout.nf__ad_tmpl_media_p;
}
