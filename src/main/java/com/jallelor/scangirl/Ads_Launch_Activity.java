/*
 * Shows the main layout and starts CategoriesActivity_Kesha from btn_categories without finishing,
 * so back from categories returns here.
 */
package com.jallelor.scangirl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Main screen, opened by the splash. Its button leads to CategoriesActivity_Kesha.
 */
public class Ads_Launch_Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold btn_categories, or findViewById returns null and the next line
        // throws.
        setContentView(R.layout.activity_ads_launch);
        findViewById(R.id.btn_categories).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Ads_Launch_Activity.this, CategoriesActivity_Kesha.class));
            }
        });
    }
}
