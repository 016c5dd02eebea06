/*
 * Stand-in for the support library's ContextCompat under its short name
 * (android.support.v4.app.a_2): hands on to androidx's ContextCompat.
 */
package android.support.v4.app;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class a_2 {
    /** checkSelfPermission */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
