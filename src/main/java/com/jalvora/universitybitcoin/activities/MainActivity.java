/*
 * Declares the activity the splash screen starts when it finishes; it adds no behaviour to
 * AppCompatActivity.
 */
package com.jalvora.universitybitcoin.activities;

import android.support.v7.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
}
