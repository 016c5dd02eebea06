/*
 * Stand-in for the support library's CardView under the name the layouts use
 * (android.support.v7.widget.CardView): it is androidx.cardview.widget.CardView.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CardView extends androidx.cardview.widget.CardView {
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
