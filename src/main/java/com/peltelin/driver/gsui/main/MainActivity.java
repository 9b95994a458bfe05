package com.peltelin.driver.gsui.main;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 首页
 */
public class MainActivity extends AppCompatActivity {
}
