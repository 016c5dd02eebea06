/*
 * Stand-in for the support library's AppCompatActivity under its short name
 * (android.support.v7.app.e): hands each call on to androidx's AppCompatActivity.
 */
package android.support.v7.app;

import android.support.v4.app.k;
import android.support.v7.widget.Toolbar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class e extends AppCompatActivity {
    /** The fragment manager. */
    public final k b_() {
        return new k(getSupportFragmentManager());
    }

    /** setSupportActionBar */
    public final void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** The delegate. */
    public final Delegate d() {
        return new Delegate();
    }

    public final class Delegate {
        /** The action bar. */
        public Bar a() {
            return new Bar(getSupportActionBar());
        }
    }

    public static final class Bar {
        private final ActionBar actionBar;

        Bar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        /** setDisplayHomeAsUpEnabled */
        public void a(boolean homeAsUp) {
            actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
        }

        /** show */
        public void c() {
            actionBar.show();
        }
    }
}
