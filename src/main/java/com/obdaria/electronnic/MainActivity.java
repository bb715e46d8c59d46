package com.obdaria.electronnic;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import b.b.k.e;

import app.calc.ui.TabsAdapter;

import com.google.android.material.tabs.TabLayout;

public class MainActivity extends e {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // The adapter gets its page list from the shared TabsConfig instance, so tab order and
        // count follow that list.
        TabsAdapter adapter = new TabsAdapter(this, TabsConfig.instance.pages);

        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(adapter);

        TabLayout tabs = findViewById(R.id.tabs);
        // Linking the tabs after the adapter is set lets TabLayout build one tab per adapter page
        // and keep the selection in sync with swipes.
        tabs.setupWithViewPager(viewPager);


    }
}
