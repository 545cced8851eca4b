// Stand-in for the support library's AppCompatActivity: setSupportActionBar makes the toolbar the
// platform action bar, and getSupportActionBar wraps it.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends FragmentActivity {
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        // Each call makes a new wrapper, unlike AppCompat's single bar.
        return getActionBar() == null ? null : new ActionBar(getActionBar());
    }
}
