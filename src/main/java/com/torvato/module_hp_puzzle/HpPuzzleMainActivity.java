/*
 * Activity that only shows the activity_hp_puzzle_main layout on creation.
 */
package com.torvato.module_hp_puzzle;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class HpPuzzleMainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hp_puzzle_main);
    }
}
