package app.ads.nativead.template.citypicker.db;

import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.ads.nativead.template.citypicker.model.City;

/**
 * The city database of the picker, by its file name: on first use it is copied from the app's assets where they
 * hold a file of that name; read through {@link #getDatabase()}, its city rows through {@link #readCities(Cursor)}.
 */
public class CityDbHelper {
    private final SupportSQLiteOpenHelper helper;

    public CityDbHelper(Context context, String dbName) {
        File file = context.getDatabasePath(dbName);
        if (!file.exists()) copyFromAssets(context, dbName, file);
        helper = new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(dbName)
                .callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                    }

                    @Override
                    public void onUpgrade(@NonNull SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                })
                .build());
    }

    public CityDatabase getDatabase() {
        return new CityDatabase(helper.getWritableDatabase());
    }

    /** The cities of the cursor's rows, by the columns name, code, letters, city_id and pinyin that it has. */
    public List<City> readCities(Cursor cursor) {
        List<City> cities = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            City city = new City();
            city.name = column(cursor, "name");
            city.code = column(cursor, "code");
            city.letters = column(cursor, "letters");
            city.cityId = column(cursor, "city_id");
            city.pinyin = column(cursor, "pinyin");
            cities.add(city);
        }
        return cities;
    }

    private static String column(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        return index < 0 ? null : cursor.getString(index);
    }

    private static void copyFromAssets(Context context, String dbName, File target) {
        try (InputStream in = context.getAssets().open(dbName)) {
            target.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
        } catch (IOException noAsset) {
            // no shipped database or an incomplete copy: no partial file is kept, an empty one is made
            target.delete();
        }
    }
}
