package com.evmelia.velsol.evmelia;

import android.support.v7.app.AppCompatActivity;

public class ContactsPickActivity extends AppCompatActivity {
}
