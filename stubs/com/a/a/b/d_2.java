/*
 * Stand-in for Universal Image Loader's ImageLoader under the short name the app was built
 * against (com.a.a.b.d_2): hands each call on to UIL's ImageLoader.
 */
package com.a.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public final class d_2 {
    private static final d_2 instance = new d_2();

    /** The one instance. */
    public static d_2 a() {
        return instance;
    }

    /** init */
    public void a(e_2 configuration) {
        ImageLoader.getInstance().init(configuration.a);
    }

    /** displayImage */
    public void a(String uri, ImageView imageView, c_2 options, ImageLoadingListener listener) {
        ImageLoader.getInstance().displayImage(uri, imageView, options.a, listener);
    }
}
