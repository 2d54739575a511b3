/*
 * Bare AppCompatActivity that only passes its saved state to the superclass and sets no layout of
 * its own.
 */
package com.obvibex.oss2;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * <pre>
 *     自定义的Activity
 * </pre>
 */
public class SubActivity extends AppCompatActivity {

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
}
