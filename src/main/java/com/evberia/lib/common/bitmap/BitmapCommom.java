/*
 * Returns BitmapUtils.getInstance() as the BitmapInterface that callers use for image work.
 */
package com.evberia.lib.common.bitmap;

import com.evberia.lib.common.bitmap.bitmapUtils.BitmapUtils;

public class BitmapCommom {

    public static BitmapInterface getCommom(){
        return BitmapUtils.getInstance();
    }
}
