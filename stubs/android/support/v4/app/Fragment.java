// Stand-in for the Android support library's Fragment (android.support.v4.app), which no registry
// serves. It keeps only the members this app calls. The real work is done by a platform
// android.app fragment (Host) that carries this one and forwards its lifecycle, arguments, child
// manager and activity results to it.
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    private static final String KEY_CLASS = "support:class";
    private static final String KEY_ARGS = "support:args";

    Host host;
    private Bundle arguments;

    /** The platform fragment that hosts a support fragment and forwards its lifecycle. */
    public static class Host extends android.app.DialogFragment {
        Fragment fragment;

        public Host() {
        }

        Host(Fragment fragment) {
            this.fragment = fragment;
            fragment.host = this;
            Bundle state = new Bundle();
            state.putString(KEY_CLASS, fragment.getClass().getName());
            state.putBundle(KEY_ARGS, fragment.arguments);
            setArguments(state);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            if (fragment == null) {
                // Re-created by the platform: build the support fragment again from its class.
                try {
                    fragment = (Fragment) Class.forName(getArguments().getString(KEY_CLASS))
                            .getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                fragment.host = this;
                fragment.arguments = getArguments().getBundle(KEY_ARGS);
            }
            super.onCreate(savedInstanceState);
            fragment.onCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return fragment.onCreateView(inflater, container, savedInstanceState);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            fragment.onViewCreated(view, savedInstanceState);
        }

        @Override
        public void onResume() {
            super.onResume();
            fragment.onResume();
        }

        @Override
        public void onPause() {
            fragment.onPause();
            super.onPause();
        }

        @Override
        public void onDestroyView() {
            fragment.onDestroyView();
            super.onDestroyView();
        }

        @Override
        public void onDestroy() {
            fragment.onDestroy();
            super.onDestroy();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    Host host() {
        if (host == null) {
            new Host(this);
        }
        return host;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * There is no saved-state check here. The support library throws IllegalStateException when
     * arguments are set on an active fragment whose state is already saved.
     */
    public void setArguments(Bundle args) {
        arguments = args;
        if (host != null) {
            host.getArguments().putBundle(KEY_ARGS, args);
        }
    }

    public Bundle getArguments() {
        return arguments;
    }

    public FragmentActivity getActivity() {
        return host == null ? null : (FragmentActivity) host.getActivity();
    }

    public Context getContext() {
        return host == null ? null : host.getContext();
    }

    public String getString(int resId) {
        return host().getString(resId);
    }

    public FragmentManager getChildFragmentManager() {
        // Each call makes a new wrapper, while the support library returns the same child manager
        // every time.
        return new FragmentManager(host().getChildFragmentManager());
    }

    public boolean isRemoving() {
        // A fragment with no host counts as removing here. In the support library, a fragment that
        // was never added reports false.
        return host == null || host.isRemoving();
    }

    public void startActivity(Intent intent) {
        host().startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        host().startActivityForResult(intent, requestCode);
    }

    static Fragment of(android.app.Fragment platform) {
        return platform instanceof Host ? ((Host) platform).fragment : null;
    }
}
