package com.evmelia.velsol.evmelia.Activities;

import android.support.v7.app.AppCompatActivity;

public class DevotionalActivity extends AppCompatActivity {
}
