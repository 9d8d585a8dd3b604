package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import app.listener.SwitchClickListener;

import com.dongge.movie.mob.R;

// The app's own crash screen: its button restarts with the crash config from its intent.
public class CrashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash);
        findViewById(R.id.restart).setOnClickListener(new SwitchClickListener(this, 7));
    }
}
