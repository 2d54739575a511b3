package org.xutils;

import org.xutils.http.HttpManagerImpl;
import org.xutils.image.ImageManagerImpl;

/**
 * Stand-in for xUtils3: the entry point. x.http() makes real HTTP requests through the served
 * OkHttp; x.image() loads images into views through the served Glide. Neither needs x.Ext.init.
 */
public final class x {
    private static HttpManagerImpl http;
    private static ImageManagerImpl image;

    private x() {
    }

    public static synchronized HttpManagerImpl http() {
        if (http == null) {
            http = new HttpManagerImpl();
        }
        return http;
    }

    public static synchronized ImageManagerImpl image() {
        if (image == null) {
            image = new ImageManagerImpl();
        }
        return image;
    }
}
