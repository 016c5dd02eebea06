/*
 * Stand-in for the support library's FragmentManager under its short name
 * (android.support.v4.app.k): carries androidx's FragmentManager.
 */
package android.support.v4.app;

import androidx.fragment.app.FragmentManager;

public final class k {
    final FragmentManager a;

    public k(FragmentManager manager) {
        this.a = manager;
    }
}
