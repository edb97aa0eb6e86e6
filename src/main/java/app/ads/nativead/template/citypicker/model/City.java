/*
 * Holds one city row as CityDbHelper.readCities fills it. It travels between screens as a
 * Parcelable.
 */
package app.ads.nativead.template.citypicker.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A city of the picker's database: its name, weather code, short letters, id and pinyin index letter. */
public class City implements Parcelable {
    public String name;
    public String code;
    public String letters;
    public String cityId;
    public String pinyin;

    public City() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them; changing one order without
     * the other shifts every value.
     */
    protected City(Parcel in) {
        name = in.readString();
        code = in.readString();
        letters = in.readString();
        cityId = in.readString();
        pinyin = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(letters);
        dest.writeString(cityId);
        dest.writeString(pinyin);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };

    @Override
    public String toString() {
        // The name is the text any list or string join shows for a city.
        return name;
    }
}
