package app.module.common;

// Layout ids shared by the pages, under the names the code reads them by.
public final class CommonLayouts {
    public static final int open_include_header = app.R.layout.open_include_header;
}
