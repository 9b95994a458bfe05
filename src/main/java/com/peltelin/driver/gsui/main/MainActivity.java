package com.peltelin.driver.gsui.main;

import android.os.Bundle;

import com.peltelin.driver.R;
import com.peltelin.driver.gsui.base.RawActivity;
import com.peltelin.driver.home.component.mainview.HomeFragment;

/**
 * 首页
 */
public class MainActivity extends RawActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_container, new HomeFragment())
                    .commit();
        }
    }
}
