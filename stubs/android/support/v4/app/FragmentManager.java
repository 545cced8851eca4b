// Stand-in for the support library's FragmentManager: a wrapper that hands every call to the
// platform android.app.FragmentManager, where support fragments live inside their Host fragments.
package android.support.v4.app;

public class FragmentManager {
    final android.app.FragmentManager platform;

    FragmentManager(android.app.FragmentManager platform) {
        this.platform = platform;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(platform.beginTransaction());
    }

    public Fragment findFragmentByTag(String tag) {
        return Fragment.of(platform.findFragmentByTag(tag));
    }

    public Fragment findFragmentById(int id) {
        // Pending transactions run before the lookup, which the support library's findFragmentById
        // does not do.
        platform.executePendingTransactions();
        return Fragment.of(platform.findFragmentById(id));
    }
}
