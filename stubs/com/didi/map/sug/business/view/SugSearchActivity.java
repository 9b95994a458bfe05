package com.didi.map.sug.business.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.didi.map.sug.business.data.POI;
import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.map.sug.business.model.CheckDistanceModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the POI search SDK's search page (the map search service is not part of this
 * build): fetches the place list ([{"name","lat","lng"}]) from the search address it is opened
 * with, lists the places whose names hold every typed word, and on a click asks the distance
 * model, if one is set, whether the place may be chosen; a chosen place is the page's result
 * (EXTRA_POI).
 */
public class SugSearchActivity extends Activity {

    public static final String EXTRA_POI = "sug_poi";

    private static CheckDistanceModel mCheckDistanceModel;
    private static SugDriverInfo driverInfo;
    private static String searchUrl;

    private final List<POI> places = new ArrayList<>();
    private final List<POI> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private EditText input;

    private AdapterView.OnItemClickListener mSearchListItemClickListener = (parent, view, position, id) -> {
        POI poi = shown.get(position);
        CheckDistanceModel model = mCheckDistanceModel;
        if (model == null) {
            choose(poi);
        } else {
            model.checkDistance(this, poi, valid -> {
                if (valid) {
                    choose(poi);
                }
            });
        }
    };

    /**
     * Opens a new search: the driver's info and the address of the search service.
     */
    public static void startForResult(Activity activity, int requestCode, SugDriverInfo info, String url) {
        driverInfo = info;
        searchUrl = url;
        mCheckDistanceModel = null;
        activity.startActivityForResult(new Intent(activity, SugSearchActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        input = new EditText(this);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter();
            }
        });
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) ->
                mSearchListItemClickListener.onItemClick(parent, view, position, id));
        page.addView(input);
        page.addView(list);
        setContentView(page);
        if (searchUrl != null) {
            new Thread(this::fetch).start();
        }
    }

    private void fetch() {
        List<POI> fetched = new ArrayList<>();
        try {
            String city = driverInfo == null || driverInfo.cityName == null ? "" : driverInfo.cityName;
            HttpURLConnection connection = (HttpURLConnection) new URL(searchUrl + "?city="
                    + URLEncoder.encode(city, "utf-8")).openConnection();
            try (InputStream in = connection.getInputStream()) {
                JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    POI poi = new POI();
                    poi.name = item.getString("name");
                    poi.lat = item.getDouble("lat");
                    poi.lng = item.getDouble("lng");
                    fetched.add(poi);
                }
            }
        } catch (Exception e) {
            android.util.Log.w("SugSearch", "search failed: " + e);
        }
        runOnUiThread(() -> {
            places.addAll(fetched);
            filter();
        });
    }

    private void filter() {
        String[] words = input.getText().toString().trim().split("\\s+");
        shown.clear();
        adapter.clear();
        for (POI poi : places) {
            boolean all = true;
            for (String word : words) {
                all &= poi.name.contains(word);
            }
            if (all) {
                shown.add(poi);
                adapter.add(poi.name);
            }
        }
    }

    private void choose(POI poi) {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_POI, poi));
        finish();
    }
}
