// Stand-in for the support library's DialogFragment: its Host is a platform DialogFragment, which
// shows the fragment's view in a dialog when it is added without a container.
package android.support.v4.app;

public class DialogFragment extends Fragment {
    public int show(FragmentTransaction transaction, String tag) {
        return host().show(transaction.platform, tag);
    }
}
