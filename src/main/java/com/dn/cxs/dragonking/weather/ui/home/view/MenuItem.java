package com.dn.cxs.dragonking.weather.ui.home.view;

/** One life index in HomeItemLifeView's grid: its type (0..4, the case in setData), the value shown, its icon and title. */
public class MenuItem {
    private final int type;
    private String value;
    private final int icon;
    private final String title;

    public MenuItem(int type, String value, int icon, String title) {
        this.type = type;
        this.value = value;
        this.icon = icon;
        this.title = title;
    }

    public int getType() { return type; }

    public String getValue() { return value; }

    public void setValue(String value) { this.value = value; }

    public int getIcon() { return icon; }

    public String getTitle() { return title; }
}
