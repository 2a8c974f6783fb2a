/*
 * Shows one fixed layout when the activity is created and holds no state or logic of its own.
 */
package com.welvira.today.ui.bacrbt19;

import android.app.Activity;
import android.os.Bundle;

import com.welvira.today.R;

public class Nhcbqc2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.today_junk_com_welvira_today_ui_bacrbt19_activity_nhcbqc2);
    }
}
