/*
 * Carries the picker's settings and defaults across an intent as a Parcelable. The Parcel
 * constructor and writeToParcel must keep the same field order.
 */
package app.ads.nativead.template.citypicker.model;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import app.ads.nativead.template.citypicker.R;

/** How the city picker looks and what it offers: handed to it in its intent, or these defaults. */
public class CityPickerConfig implements Parcelable {
    /**
     * Not written to the parcel, so it is null in a copy that was read back.
     */
    public transient Context context;
    public boolean locateEnabled = true;
    public String[] hotCityNames;
    /**
     * Defaults to 12.
     */
    public int hotCount = 12;
    public int titleBackgroundRes = R.color.city_picker_title_bg;
    public float searchTextSize = 15;
    public int searchTextColor = Color.BLACK;
    public int searchBackground = R.drawable.city_picker_search_bg;
    public int backIcon = android.R.drawable.ic_menu_revert;
    public int accentColor = Color.rgb(0x21, 0x96, 0xF3);
    public float sideBarTextSize = 12;
    public boolean translucentStatus;
    /**
     * The file name CityDbHelper opens, and copies from the assets on first use.
     */
    public String dbName = "cities.db";

    public CityPickerConfig(Context context) {
        this.context = context;
    }

    protected CityPickerConfig(Parcel in) {
        // Booleans travel as one byte, 1 for true, and any nonzero byte reads back as true.
        locateEnabled = in.readByte() != 0;
        // createStringArray gives null back when a null array was written, so hotCityNames may
        // stay null.
        hotCityNames = in.createStringArray();
        hotCount = in.readInt();
        titleBackgroundRes = in.readInt();
        searchTextSize = in.readFloat();
        searchTextColor = in.readInt();
        searchBackground = in.readInt();
        backIcon = in.readInt();
        accentColor = in.readInt();
        sideBarTextSize = in.readFloat();
        translucentStatus = in.readByte() != 0;
        dbName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order above, field for field.
        dest.writeByte((byte) (locateEnabled ? 1 : 0));
        dest.writeStringArray(hotCityNames);
        dest.writeInt(hotCount);
        dest.writeInt(titleBackgroundRes);
        dest.writeFloat(searchTextSize);
        dest.writeInt(searchTextColor);
        dest.writeInt(searchBackground);
        dest.writeInt(backIcon);
        dest.writeInt(accentColor);
        dest.writeFloat(sideBarTextSize);
        dest.writeByte((byte) (translucentStatus ? 1 : 0));
        dest.writeString(dbName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CityPickerConfig> CREATOR = new Creator<CityPickerConfig>() {
        @Override
        public CityPickerConfig createFromParcel(Parcel in) {
            return new CityPickerConfig(in);
        }

        @Override
        public CityPickerConfig[] newArray(int size) {
            return new CityPickerConfig[size];
        }
    };
}
