// Stand-in for the support library's FragmentPagerAdapter: each page is a support fragment that the
// adapter adds to the page's container through the manager it was given.
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        // Each add is committed at once, while the support adapter waits for finishUpdate.
        fragmentManager.beginTransaction().add(container.getId(), fragment, null).commit();
        return fragment;
    }
}
