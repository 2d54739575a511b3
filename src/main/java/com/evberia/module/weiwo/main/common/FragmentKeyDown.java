/*
 * Contract for passing a key press to a fragment, which returns a boolean.
 */
package com.evberia.module.weiwo.main.common;

import android.view.KeyEvent;

public interface FragmentKeyDown  {
    boolean onFragmentKeyDown(int keyCode, KeyEvent event);
}
