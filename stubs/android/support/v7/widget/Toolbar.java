/*
 * Stand-in for the support library's Toolbar under the name the layouts use
 * (android.support.v7.widget.Toolbar): it is androidx.appcompat.widget.Toolbar.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends androidx.appcompat.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
