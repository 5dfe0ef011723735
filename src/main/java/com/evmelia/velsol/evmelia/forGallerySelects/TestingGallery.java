package com.evmelia.velsol.evmelia.forGallerySelects;

import android.support.v7.app.AppCompatActivity;

public class TestingGallery extends AppCompatActivity {
}
