/*
 * Stand-in for the support library's ViewPager under the name the layouts use
 * (android.support.v4.view.ViewPager): it is androidx.viewpager.widget.ViewPager.
 */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
