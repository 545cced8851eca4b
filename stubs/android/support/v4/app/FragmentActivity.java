// Stand-in for the support library's FragmentActivity: a platform Activity whose support fragment
// manager wraps the platform one; Back pops that manager's back stack first.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    public FragmentManager getSupportFragmentManager() {
        // Each call makes a new wrapper, unlike the support library's single manager.
        return new FragmentManager(getFragmentManager());
    }

    @Override
    public void onBackPressed() {
        if (!getFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }
}
