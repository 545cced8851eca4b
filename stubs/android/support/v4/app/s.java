// Stand-in for the support library's fragment pager adapter under its obfuscated name `s`: each page
// is a support fragment that the adapter adds to the page's container through the manager it was
// given. getItem/a(int) and getCount/b() are the real and obfuscated names of the same members.
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

public abstract class s extends PagerAdapter {
    private final FragmentManager fragmentManager;

    public s(FragmentManager fm) {
        fragmentManager = fm;
    }

    public Fragment getItem(int position) {
        return a(position);
    }

    /** getItem. */
    public i a(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return b();
    }

    /** getCount. */
    public int b() {
        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        fragmentManager.beginTransaction().add(container.getId(), fragment, null).commit();
        return fragment;
    }
}
