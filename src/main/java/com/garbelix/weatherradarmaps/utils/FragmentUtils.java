/*
 * Both public methods build an add or a replace transaction on the given container and hand it to
 * commit. commit puts the transaction on the back stack when asked, then commits it.
 */
package com.garbelix.weatherradarmaps.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Puts a fragment into a container, on the back stack when asked.
 */
public class FragmentUtils {
    public static void loadFragment(Fragment fragment, boolean addToBackStack, FragmentManager manager, int containerId) {
        // add leaves any fragment already in the container in place and puts the new one on top of
        // it.
        commit(manager.beginTransaction().add(containerId, fragment, null), addToBackStack);
    }

    /**
     * replace removes every fragment now in the container before it adds this one.
     */
    public static void replaceFragment(Fragment fragment, boolean addToBackStack, FragmentManager manager, int containerId) {
        commit(manager.beginTransaction().replace(containerId, fragment), addToBackStack);
    }

    private static void commit(FragmentTransaction transaction, boolean addToBackStack) {
        // addToBackStack has to be called before commit. With it, Back undoes the transaction.
        if (addToBackStack) transaction.addToBackStack(null);
        transaction.commit();
    }
}
