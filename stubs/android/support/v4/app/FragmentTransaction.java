// Stand-in for the support library's FragmentTransaction: it hands each step to a platform
// transaction, adding or removing the Host fragment that carries the support fragment.
package android.support.v4.app;

public class FragmentTransaction {
    final android.app.FragmentTransaction platform;

    FragmentTransaction(android.app.FragmentTransaction platform) {
        this.platform = platform;
    }

    public FragmentTransaction add(int containerId, Fragment fragment, String tag) {
        platform.add(containerId, fragment.host(), tag);
        return this;
    }

    public FragmentTransaction replace(int containerId, Fragment fragment) {
        platform.replace(containerId, fragment.host());
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        platform.remove(fragment.host());
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        platform.addToBackStack(name);
        return this;
    }

    public int commit() {
        return platform.commit();
    }
}
