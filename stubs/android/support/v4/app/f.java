/*
 * Stand-in for the support library's Fragment under the short name the app was built against
 * (android.support.v4.app.f). No registry serves that name: each call is handed on to androidx's
 * Fragment.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class f extends Fragment {
    /** The host while the fragment is attached, null otherwise. */
    public Host s;

    /** The fragment's view (onCreateView). */
    public View a(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container);
    }

    /** The host activity. */
    public final FragmentActivity b() {
        return getActivity();
    }

    public final Resources c() {
        return getResources();
    }

    public void a(Intent intent) {
        startActivity(intent);
    }

    /** onCreate */
    public void a(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        a(savedInstanceState);
    }

    /** onAttach */
    public void a(Activity activity) {
        super.onAttach(activity);
        s = new Host();
    }

    @Override
    public void onAttach(Activity activity) {
        a(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        s = null;
    }

    /** onDestroy */
    public void m() {
        super.onDestroy();
    }

    @Override
    public void onDestroy() {
        m();
    }

    /** onActivityResult */
    public void a(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        a(requestCode, resultCode, data);
    }

    /** The answer to a permission request made through {@link Host#a}. */
    public void a(int requestCode, int[] grantResults) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        a(requestCode, grantResults);
    }

    public static final class Host {
        /** Asks for the permissions; the answer reaches fragment.a(int, int[]). */
        public void a(f fragment, String[] permissions, int requestCode) {
            fragment.requestPermissions(permissions, requestCode);
        }
    }
}
