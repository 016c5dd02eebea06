/*
 * Stand-in for Universal Image Loader's ImageLoaderConfiguration under the short name the app was
 * built against (com.a.a.b.e_2): carries UIL's own configuration.
 */
package com.a.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public final class e_2 {
    final ImageLoaderConfiguration a;

    private e_2(ImageLoaderConfiguration configuration) {
        this.a = configuration;
    }

    /** createDefault */
    public static e_2 a(Context context) {
        return new e_2(ImageLoaderConfiguration.createDefault(context));
    }
}
