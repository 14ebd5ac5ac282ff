/*
 * Shows the categories layout and starts Xray_Activity from btn_xray without finishing, so this
 * screen stays below it in the task.
 */
package com.jallelor.scangirl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Categories screen, where both exits of the X-ray screen lead. Its button opens Xray_Activity.
 */
public class CategoriesActivity_Kesha extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);
        findViewById(R.id.btn_xray).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AppTest shows Xray_Activity's system-back exit targets this class with
                // FLAG_ACTIVITY_CLEAR_TOP, which clears the screens above this instance.
                startActivity(new Intent(CategoriesActivity_Kesha.this, Xray_Activity.class));
            }
        });
    }
}
