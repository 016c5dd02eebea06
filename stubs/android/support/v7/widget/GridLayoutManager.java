/*
 * Stand-in for the support library's GridLayoutManager under its old name
 * (android.support.v7.widget.GridLayoutManager): it is androidx's GridLayoutManager.
 */
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends androidx.recyclerview.widget.GridLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
