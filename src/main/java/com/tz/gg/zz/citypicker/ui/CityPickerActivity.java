/*
 * Shows a searchable city list and returns the city the user picks to the caller. initView reads a
 * CityPickerConfig from the launching intent and styles the title bar. It then loads cities and
 * side-bar index entries from a CityDbHelper database and builds a list header holding the located
 * city, history buttons and hot-city buttons. Header buttons, the located-city row and list or
 * search-suggestion items lead to selectCity, which stores a timestamp for the city's code, posts
 * the City on the default EventBus, sets it as the result and finishes. A LocationEvent fills in
 * the located city; EventBus registration in initView is undone in onDestroy.
 */
package com.tz.gg.zz.citypicker.ui;

import androidx.appcompat.app.AppCompatActivity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.tz.gg.zz.citypicker.views.pull2refresh.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.ads.nativead.template.citypicker.R;
import app.ads.nativead.template.citypicker.adapter.AdCardsBinding;
import app.ads.nativead.template.citypicker.adapter.CityListAdapter;
import app.ads.nativead.template.citypicker.db.CityDbHelper;
import app.ads.nativead.template.citypicker.model.City;
import app.ads.nativead.template.citypicker.model.CityPickerConfig;
import app.ads.nativead.template.citypicker.model.ClosePickerEvent;
import app.ads.nativead.template.citypicker.model.LocationEvent;
import app.ads.nativead.template.citypicker.utils.DrawableUtils;
import app.ads.nativead.template.citypicker.utils.ScreenUtils;
import app.ads.nativead.template.citypicker.views.recycler.HeaderRecyclerAdapter;
import app.ads.nativead.template.citypicker.views.recycler.listener.CityPickListener;
import app.strings.concat.helper.StringConcat;
import app.crypto.xor.StringDecoder;
import support.text.StringPool;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import static app.ads.nativead.template.citypicker.utils.DensityUtils.dp2px;

/**
 * 城市列表选择
 *
 */
public class CityPickerActivity extends AppCompatActivity implements View.OnClickListener, CityPickListener,
        WaveSideBar.OnSelectIndexItemListener, AdapterView.OnItemClickListener, TextWatcher {

    /**
     * Also registered as an AutoCompleteTextView adapter host, so choosing a suggestion reaches
     * onItemClick below.
     */
    public AutoCompleteTextView searchInput;
    public ImageButton clearSearchButton;
    public ImageButton backButton;
    public TextView locatedCityText;
    public TextView hotTitle;

    public RefreshRecyclerView recyclerView;
    public WaveSideBar sideBar;

    /**
     * Inflated once in initView and added to the recycler adapter as a header, so list positions
     * are offset by the adapter's header count.
     */
    public View headerView;
    public GridLayout hotGroup;

    public CityListAdapter adapter;
    public AdCardsBinding searchAdapter;
    public CityPickerConfig config;

    public View titleRoot;
    public List<City> cityList;
    public List<String> indexItems;

    public City locatedCity;

    public List<City> hotCities;

    public GridLayout historyGroup;
    /**
     * Lazily filled cache from a side-bar index entry to the first cityList position whose pinyin
     * equals it; positions exclude the header count.
     */
    public HashMap<String, Integer> letterPositions;
    /**
     * Shared width for every history and hot-city button, computed once in initView before any
     * button is created.
     */
    public int buttonWidth;
    public boolean showLocatedCity;
    public FrameLayout gpsLayout;
    public TextView gpsLocationSelect;
    /**
     * Row limit for the history query, capped to 12 in initView.
     */
    public int hotCount;
    public String[] hotCityNames;
    public List<City> hotCityList;
    public TextView historyTitle;

    public CityDbHelper dbHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_picker);
        // All view setup, database loading and EventBus registration happen here, so none of the
        // handlers below can run before it.
        initView();
    }

    public void initView() {
        // When the intent carries no config, a default one built from the application context is
        // used.
        config = getIntent().getParcelableExtra(StringPool.decode(new byte[]{}, 215));
        if (config == null) {
            config = new CityPickerConfig(getApplicationContext());
        }

        // Reassigned for both the unparcelled and the default config so the DrawableUtils calls
        // below always receive the application context.
        config.context = getApplicationContext();

        //config
        showLocatedCity = config.locateEnabled;
        locatedCity = null;
        hotCityNames = config.hotCityNames;
        hotCount = config.hotCount;
        //titleBar
        titleRoot = findViewById(R.id.title_root_rl);
        backButton = (ImageButton) findViewById(R.id.title_back_ib);
        clearSearchButton = (ImageButton) findViewById(R.id.title_searchclear_ib);
        searchInput = (AutoCompleteTextView) findViewById(R.id.title_txt_et);
        //content
        recyclerView = (RefreshRecyclerView) findViewById(R.id.c_p_content_rrv);
        sideBar = (WaveSideBar) findViewById(R.id.c_p_content_wsb);

        backButton.setOnClickListener(this);
        clearSearchButton.setOnClickListener(this);
        searchInput.addTextChangedListener(this);

        //config controller
        titleRoot.setBackgroundDrawable(DrawableUtils.createDrawable(config.context,
                config.titleBackgroundRes));
        searchInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, config.searchTextSize);
        searchInput.setTextColor(config.searchTextColor);
        searchInput.setBackgroundDrawable(DrawableUtils.createDrawable(config.context,
                config.searchBackground));
        backButton.setImageDrawable(DrawableUtils.createDrawable(config.context, config.backIcon));
        sideBar.setTextColor(config.accentColor);
        sideBar.setTextSize(config.sideBarTextSize);

        //適配全屏
        if (config.translucentStatus) {
            // With a translucent status bar the title bar would sit under it, so the bar is made
            // taller and pushed down by the status bar height.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            Context applicationContext = getApplicationContext();
            // the status bar height is looked up once and cached
            if (ScreenUtils.statusBarHeight <= 0) {
                try {
                    Class<?> dimenClass = Class.forName(StringDecoder.decode(new byte[]{}, 202));
                    Object dimen = dimenClass.newInstance();
                    int resId = Integer.parseInt(dimenClass.getField(StringPool.decode(new byte[]{}, 156)).get(dimen)
                            .toString());
                    ScreenUtils.statusBarHeight = applicationContext.getResources()
                            .getDimensionPixelSize(resId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            int statusBarHeight = ScreenUtils.statusBarHeight;
            int titleBarHeight = getApplicationContext().getResources()
                    .getDimensionPixelSize(R.dimen.title_bar_height);
            // For example, a 63 px status bar plus a 144 px title bar gives a 207 px tall title
            // root, with 63 px added to its top padding.
            int height = statusBarHeight + titleBarHeight;
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            titleRoot.setPadding(0, titleRoot.getPaddingTop() + statusBarHeight, 0, 0);
            titleRoot.setLayoutParams(params);
        }

        // Registered before any location result can arrive, so whenLocationSucc can reach the
        // header; onDestroy unregisters.
        EventBus.getDefault().register(this);

        dbHelper = new CityDbHelper(getApplicationContext(), config.dbName);
        Cursor cursor = dbHelper.getDatabase()
                .query(StringPool.decode(new byte[]{}, 213));
        cityList = dbHelper.readCities(cursor);
        cursor.close();
        Cursor indexCursor = dbHelper.getDatabase()
                .query(StringPool.decode(new byte[]{}, 116));
        // Capacity is one more than the row count because one fixed entry is put before the
        // database rows.
        List<String> indexItems = new ArrayList<>(indexCursor.getCount() + 1);
        indexItems.add(StringPool.decode(new byte[]{}, 33));
        while (indexCursor.moveToNext()) {
            indexItems.add(indexCursor.getString(
                    indexCursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 187))));
        }
        indexCursor.close();
        this.indexItems = indexItems;
        adapter = new CityListAdapter(getApplicationContext(), config.accentColor);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(adapter);
        // Guards the header build so the header views and button width are only set up while
        // headerView is still null.
        if (headerView == null) {
            headerView = LayoutInflater.from(this).inflate(R.layout.city_picker_header,
                    recyclerView.getRecyclerView(), false);
            locatedCityText = (TextView) headerView
                    .findViewById(R.id.c_p_header_gps_tv);
            gpsLayout = (FrameLayout) headerView.findViewById(R.id.ll_gps_location);
            gpsLocationSelect = (TextView) headerView.findViewById(R.id.gps_location_select);
            historyTitle = (TextView) headerView
                    .findViewById(R.id.c_p_header_historytitle_tv);
            historyGroup = (GridLayout) headerView
                    .findViewById(R.id.c_p_header_historygroup_gl);
            hotTitle = (TextView) headerView
                    .findViewById(R.id.c_p_header_hottitle_tv);
            hotGroup = (GridLayout) headerView
                    .findViewById(R.id.c_p_header_hotgroup_gl);
            // the screen width is looked up once and cached
            int screenWidth = ScreenUtils.screenWidth;
            if (screenWidth <= 0) {
                // The width is read from the default display only on a cache miss and then stored
                // in ScreenUtils for later pickers.
                screenWidth = ((WindowManager) getApplicationContext()
                        .getSystemService(StringDecoder.decode(new byte[]{}, 120))).getDefaultDisplay().getWidth();
                ScreenUtils.screenWidth = screenWidth;
            }
            int count = historyGroup.getPaddingRight() + historyGroup.getPaddingLeft();
            // Each button also has a 10dp right margin, so 10dp is taken off per column; for
            // example, 1080 px width, 40 px padding, 3 columns and 10dp = 30 px give 1040 / 3 =
            // 346, minus 30, which is 316 px.
            buttonWidth = (screenWidth - count) / historyGroup.getColumnCount() - dp2px(this, 10);
            // locatedCity is still null here, so with location enabled this shows the loading text
            // and leaves the row unclickable until a LocationEvent arrives.
            updateLocatedCity(locatedCity);
            // Caps the history rows at 12, the same cap used for hot cities below.
            hotCount = hotCount > 12 ? 12 : hotCount;
            //lsdata
            Cursor historyCursor = dbHelper.getDatabase()
                    .query(StringPool.decode(new byte[]{}, 171), StringConcat.join(hotCount, ""));
            hotCityList = dbHelper.readCities(historyCursor);
            historyCursor.close();
            if (hotCityList.size() > 0) {
                historyTitle.setVisibility(View.VISIBLE);
                historyGroup.setVisibility(View.VISIBLE);
                // Clears earlier children so rebuilding never duplicates buttons.
                historyGroup.removeAllViews();
                for (int i = 0; i < hotCityList.size(); i++) {
                    City city = hotCityList.get(i);
                    Button button = createCityButton();
                    button.setText(city.name);
                    button.setOnClickListener(this);
                    // The City tag and the shared header_city_button id let onClick treat history
                    // and hot buttons the same way and read the city back.
                    button.setTag(city);
                    button.setId(R.id.header_city_button);
                    historyGroup.addView(button);
                }
            } else {
                historyTitle.setVisibility(View.GONE);
                historyGroup.setVisibility(View.GONE);
            }
            if (hotCityNames != null && hotCityNames.length != 0) {
                // there update hot cities
                int limit = hotCityNames.length <= 12 ? hotCityNames.length : 12;
                StringBuffer placeholders = new StringBuffer();
                for (int i = 0; i < limit; i++) {
                    placeholders.append(StringDecoder.decode(new byte[]{}, 55));
                }
                app.ads.nativead.template.citypicker.db.CityDatabase database = dbHelper.getDatabase();
                StringBuilder sql = new StringBuilder()
                        .append(StringPool.decode(new byte[]{}, 100))
                        .append(placeholders.substring(1, placeholders.length()));
                Cursor hotCursor = database.query(StringConcat.appendDecoded(new byte[]{}, 30, sql), Arrays.copyOf(hotCityNames, limit));
                hotCities = dbHelper.readCities(hotCursor);
                hotCursor.close();
            } else {
                // there update hot cities
                Cursor hotCursor = dbHelper.getDatabase()
                        .query(StringDecoder.decode(new byte[]{}, 154), "12");
                hotCities = dbHelper.readCities(hotCursor);
                hotCursor.close();
            }

            // When no hot city is found, the hot title and grid are hidden.
            if (hotCities != null && !hotCities.isEmpty()) {
                hotTitle.setVisibility(View.VISIBLE);
                hotGroup.setVisibility(View.VISIBLE);
                hotGroup.removeAllViews();
                for (int i = 0; i < hotCities.size(); i++) {
                    City city = hotCities.get(i);
                    Button button = createCityButton();
                    button.setText(city.name);
                    button.setOnClickListener(this);
                    button.setTag(city);
                    button.setId(R.id.header_city_button);
                    hotGroup.addView(button);
                }
            } else {
                hotTitle.setVisibility(View.GONE);
                hotGroup.setVisibility(View.GONE);
            }
        }
        if (recyclerView.getAdapter() != null) {
            HeaderRecyclerAdapter headerAdapter = recyclerView.getAdapter();
            // The header is keyed by current header count plus 10000, which keeps it apart from
            // item positions in the adapter.
            headerAdapter.headerViews.put(headerAdapter.getHeaderCount() + 10000, headerView);
        }
        recyclerView.setOnItemClickListener(this);

        // Pull-to-refresh is turned off because the whole list comes from the local database at
        // once.
        recyclerView.refreshLayout.setEnabled(false);

        // A null city list becomes an empty list so the adapter never holds null.
        adapter.items = cityList == null ? new ArrayList<>(0) : cityList;
        adapter.notifyDataSetChanged();
        // Starts empty; onSelectIndexItem fills it on first use of each index entry.
        letterPositions = new HashMap<>(indexItems.size());
        sideBar.setIndexItems(indexItems.toArray(new String[indexItems.size()]));
        sideBar.setOnSelectIndexItemListener(this);

        // The search suggestions are built from the same city list and database helper as the main
        // list.
        searchAdapter = new AdCardsBinding(getApplicationContext(),cityList, dbHelper);
        searchInput.setAdapter(searchAdapter);
        searchInput.setOnItemClickListener(this);
    }

    public Button createCityButton() {
        // 10dp margin and 3dp padding are converted to pixels for the current density.
        int margin = dp2px(getApplicationContext(), 10);
        int padding = dp2px(getApplicationContext(), 3);
        Button button = new Button(this);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.height = dp2px(getApplicationContext(), 42);
        // Uses buttonWidth, so this method must only be called after initView has computed that
        // width.
        params.width = buttonWidth;
        params.bottomMargin = margin;
        params.rightMargin = margin;
        button.setLayoutParams(params);
        button.setPadding(padding, padding, padding, padding);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundResource(R.drawable.button_selector);
        button.setEllipsize(TextUtils.TruncateAt.END);
        button.setMaxLines(1);
        button.setTextColor(getResources().getColor(R.color.black));
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        return button;
    }

    /**
     * Returns at once until the header exists, and hides the row when location is disabled,
     * without storing the city in that case.
     */
    public final void updateLocatedCity(City location) {
        if (locatedCityText == null) {
            return;
        }
        if (!showLocatedCity) {
            locatedCityText.setVisibility(View.GONE);
            return;
        }
        locatedCityText.setVisibility(View.VISIBLE);
        this.locatedCity = location;
        if (this.locatedCity != null) {
            locatedCityText.setText(locatedCity.name);
            gpsLocationSelect.setVisibility(View.VISIBLE);
            // The row only gets a click listener when a city is known, so the ll_gps_location
            // branch of onClick never passes null to selectCity.
            gpsLayout.setOnClickListener(this);
        } else {
            locatedCityText.setText(getResources().getString(R.string.location_city_lodding));
            gpsLocationSelect.setVisibility(View.INVISIBLE);
            gpsLayout.setOnClickListener(null);
        }
    }

    /**
     * The offset of 0 puts the target item at the top of the list rather than merely scrolling it
     * into view.
     */
    public void scrollToPosition(int position) {
        ((LinearLayoutManager) recyclerView.getRecyclerView().getLayoutManager())
                .scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void onClick(View v) {
        // Branches by view id; history and hot buttons share header_city_button and are told apart
        // by their City tags.
        int id = v.getId();
        if (id == R.id.title_back_ib) {
            onBackPressed();
        } else if (id == R.id.title_searchclear_ib) {
            searchInput.setText("");
        } else if (id == R.id.ll_gps_location) {
            selectCity(locatedCity);
        } else if (id == R.id.header_city_button) {
            selectCity((City) v.getTag());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts ClosePickerEvent while still registered, then unregisters so this finished
        // activity gets no further events.
        EventBus.getDefault().post(new ClosePickerEvent());
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The city comes from whichever adapter backs the clicked view, so the same handler serves
        // the search suggestions.
        City city = (City) parent.getAdapter().getItem(position);
        searchInput.setText(city.name);
        selectCity(city);
    }

    @Override
    public void onSelectIndexItem(String lambdaIndex) {
        // A match with this fixed marker scrolls to position 0, where the header sits.
        if (StringPool.decode(new byte[]{  84  }, 119).equals(lambdaIndex)) {
            scrollToPosition(0);
        } else {
            Integer position = letterPositions.get(lambdaIndex);
            if (position != null) {
                // Cached positions are list indexes, so the header count is added to get adapter
                // positions.
                scrollToPosition(position + adapter.getHeaderCount());
            } else {
                // Linear search on first use; for example, if index "B" first matches cityList
                // item 3, 3 is cached and the list scrolls to 3 plus the header count.
                for (int i = 0; i < cityList.size(); i++) {
                    if (cityList.get(i).pinyin.equals(lambdaIndex)) {
                        letterPositions.put(lambdaIndex, i);
                        scrollToPosition(i + adapter.getHeaderCount());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Delivered on the main thread because it updates header views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void whenLocationSucc(LocationEvent event) {
        CityDbHelper dbHelper = this.dbHelper;
        String cityName = event.cityName;
        Cursor cursor = dbHelper.getDatabase()
                .query(StringDecoder.decode(new byte[]{}, 156), cityName);
        List<City> cities = dbHelper.readCities(cursor);
        cursor.close();
        // When the name finds no row, its last two characters are replaced with a fixed decoded
        // text and the lookup is retried; this step needs a name of at least two characters.
        if (cities.size() <= 0) {
            StringBuilder name = new StringBuilder(cityName);
            String replace =
                    name.replace(cityName.length() - 2, cityName.length(), StringPool.decode(new byte[]{}, 151)).toString();
            cursor = dbHelper.getDatabase()
                    .query(StringDecoder.decode(new byte[]{}, 81), replace);
            cities = dbHelper.readCities(cursor);
            cursor.close();
        }
        // Only an exact single match is shown; zero or several matches leave the row in its
        // loading state.
        updateLocatedCity((cities.size() == 1 ? cities.get(0) : null));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The clear button is shown only while there is text to clear.
        clearSearchButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    public void selectCity(City city) {
        CityDbHelper dbHelper = this.dbHelper;
        String code = null;
        // Code resolution order is the city's own code, then a lookup by name, then by letters
        // when those are non-empty, and otherwise by cityId.
        if (!TextUtils.isEmpty(city.code)) {
            code = city.code;
        } else {
            // query code by cityName
            Cursor cursor = dbHelper.getDatabase()
                    .query(StringDecoder.decode(new byte[]{}, 172), city.name);
            if (cursor.moveToNext()) {
                code = cursor.getString(cursor.getColumnIndex(StringPool.decode(new byte[]{}, 47)));
                cursor.close();
            } else if (!TextUtils.isEmpty(city.letters)) {
                cursor = dbHelper.getDatabase().query(StringPool.decode(new byte[]{}, 62), city.letters);
                if (cursor.moveToNext()) {
                    code = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 113)));
                    cursor.close();
                }
            } else {
                Cursor codeCursor = dbHelper.getDatabase()
                        .query(StringPool.decode(new byte[]{}, 76), city.cityId);
                if (codeCursor.moveToNext()) {
                    code =
                            codeCursor.getString(codeCursor.getColumnIndex(StringPool.decode(new byte[]{}, 105)));
                    codeCursor.close();
                }
            }
        }
        // Without a resolved code, nothing is written to the database, but the city is still
        // posted and returned.
        if (code != null) {
            ContentValues values = new ContentValues(2);
            // Timestamp in milliseconds, stored as a string.
            values.put(StringDecoder.decode(new byte[]{}, 115), "" + System.currentTimeMillis());
            boolean update = dbHelper.getDatabase()
                    .update(StringDecoder.decode(new byte[]{}, 38),
                            SQLiteDatabase.CONFLICT_REPLACE, values,
                            StringPool.decode(new byte[]{}, 245), code) > 0;
            // An update that touches no row means the code has no entry yet, so the code is added
            // to the values and a new row is inserted.
            if (!update) {
                values.put(StringDecoder.decode(new byte[]{}, 144), code);
                dbHelper.getDatabase()
                        .insert(StringDecoder.decode(new byte[]{}, 164),
                                SQLiteDatabase.CONFLICT_REPLACE, values);
            }
        }

        // Posted before finish so subscribers get the city even when the caller does not read the
        // activity result.
        EventBus.getDefault().post(city);

        Intent intent = new Intent();
        // The same City is also returned through the activity result for the caller's
        // onActivityResult.
        intent.putExtra(StringPool.decode(new byte[]{}, 134), city);
        setResult(RESULT_OK, intent);
        finish();
    }
}
