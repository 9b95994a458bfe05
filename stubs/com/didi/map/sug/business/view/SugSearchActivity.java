package com.didi.map.sug.business.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListView;

import com.didi.map.sug.business.model.CheckDistanceModel;

/**
 * Stand-in for the POI search SDK's search page (the search service is not part of this build): a
 * list whose item clicks go to its item listener; it shows what it is handed.
 */
public class SugSearchActivity extends Activity {

    private static CheckDistanceModel mCheckDistanceModel;
    private AdapterView.OnItemClickListener mSearchListItemClickListener = (parent, view, position, id) -> {
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setOnItemClickListener((parent, view, position, id) ->
                mSearchListItemClickListener.onItemClick(parent, view, position, id));
        setContentView(list);
    }
}
