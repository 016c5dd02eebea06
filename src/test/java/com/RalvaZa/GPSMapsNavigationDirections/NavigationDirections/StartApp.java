/*
 * Holds the launch helpers the other tests share, plus one printing run. launchHome builds
 * HomeScreen and keeps pumping the main thread until the recommended fragment is laid out with
 * every icon loaded, and placeholders counts the icons still showing the placeholder drawable.
 * start() serves stubs/publisher, launches the screen and prints its visible texts, banner, item
 * counts and placeholder count.
 */
package com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.GPSPhoneTracker.GPSrouteguide.GPSMobileTracker.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import publisher.ProductsServer;

/**
 * The start (README): launches HomeScreen under Robolectric against the products server stand-in
 * and prints what the screen shows. Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Launches HomeScreen and runs its main thread until the recommended apps and their icons show (10 s at most). */
    static HomeScreen launchHome() throws InterruptedException {
        HomeScreen home = Robolectric.setupActivity(HomeScreen.class);
        // Each round sleeps 20 ms so the load thread and icon loads can progress, against a
        // wall-clock deadline of 10000 ms; past the deadline the screen is returned as it is.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            // Idling runs what the background work posted, such as the fragment commit.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.recommended);
            // A fragment that is added but not yet laid out has height 0, so both checks are
            // needed before stopping.
            if (shown != null && shown.getView().getHeight() > 0 && placeholders(shown.getView()) == 0) {
                break;
            }
        }
        return home;
    }

    /** How many icons below a view still show the placeholder. */
    static int placeholders(View view) {
        int count = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += placeholders(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null
                && shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() == R.drawable.appicon) {
            count++;
        }
        return count;
    }

    static void printTexts(View view, StringBuilder out) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), out);
            }
        } else if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
    }

    @Test
    public void start() throws Exception {
        ProductsServer server = new ProductsServer(new File("stubs/publisher"));
        try {
            server.pointAppHere();
            HomeScreen home = launchHome();
            View screen = home.getWindow().getDecorView();
            StringBuilder out = new StringBuilder("\n== HomeScreen ==\nvisible texts:\n");
            printTexts(screen, out);
            out.append("banner: ").append(((TextView) home.findViewById(R.id.baneradappname)).getText()).append('\n');
            // Item counts are child counts, so only laid-out items are counted.
            out.append("grid items: ").append(((RecyclerView) home.findViewById(R.id.recyler_grid_ads)).getChildCount()).append('\n');
            out.append("list items: ").append(((RecyclerView) home.findViewById(R.id.recyler_list_ads)).getChildCount()).append('\n');
            out.append("icons still loading or failed: ").append(placeholders(screen)).append('\n');
            System.out.println(out);
        } finally {
            server.stop();
        }
    }
}
