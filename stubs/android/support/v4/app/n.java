/*
 * Stand-in for the support library's FragmentPagerAdapter under its short name
 * (android.support.v4.app.n): hands each call on to androidx's FragmentPagerAdapter.
 */
package android.support.v4.app;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class n extends FragmentPagerAdapter {
    /** The adapter's observers: notifyChanged() tells the pager and the tabs that the pages changed. */
    public final DataSetObservable a = new DataSetObservable() {
        @Override
        public void notifyChanged() {
            notifyDataSetChanged();
        }
    };
    /** The pager's own observer. androidx keeps it inside its adapter, so this stays null. */
    public DataSetObserver b;

    public n(k manager) {
        super(manager.a);
    }

    /** The page at a position. */
    public abstract f a(int position);

    /** The number of pages. */
    public abstract int b();

    /** The title of the page at a position. */
    public abstract CharSequence b(int position);

    @Override
    public Fragment getItem(int position) {
        return a(position);
    }

    @Override
    public int getCount() {
        return b();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return b(position);
    }
}
