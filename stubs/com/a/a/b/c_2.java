/*
 * Stand-in for Universal Image Loader's DisplayImageOptions under the short name the app was
 * built against (com.a.a.b.c_2), with its builder (c_2.a_2): carries UIL's own options.
 */
package com.a.a.b;

import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class c_2 {
    final DisplayImageOptions a;

    c_2(DisplayImageOptions options) {
        this.a = options;
    }

    public static final class a_2 {
        /** Drawables shown while loading, for an empty uri and when loading fails. */
        public int a, b, c;
        /** Cache in memory, cache on disk. */
        public boolean h, i;
        public BitmapFactory.Options k = new BitmapFactory.Options();

        /** build */
        public c_2 a() {
            return new c_2(new DisplayImageOptions.Builder().showImageOnLoading(a).showImageForEmptyUri(b)
                    .showImageOnFail(c).cacheInMemory(h).cacheOnDisk(i).decodingOptions(k).build());
        }
    }
}
