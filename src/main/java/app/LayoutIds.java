package app;

// Layout ids of the tools pages (tools tab, volume, notification cleaner, failure dialog).
public final class LayoutIds {
    public static final int audio_adapter_item = app.R.layout.audio_adapter_item;
    public static final int notify_adapter_item_content = app.R.layout.notify_adapter_item_content;
    public static final int notify_adapter_item_app = app.R.layout.notify_adapter_item_app;
    public static final int cleanupx_open_tools_failure = app.R.layout.cleanupx_open_tools_failure;
    public static final int cleanupx_fragment_tools = app.R.layout.cleanupx_fragment_tools;
    public static final int cleanupx_tools_item_menu = app.R.layout.cleanupx_tools_item_menu;
}
