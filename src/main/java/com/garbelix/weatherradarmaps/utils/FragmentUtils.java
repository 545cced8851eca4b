package com.garbelix.weatherradarmaps.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Puts a fragment into a container, on the back stack when asked.
 */
public class FragmentUtils {
    public static void loadFragment(Fragment fragment, boolean addToBackStack, FragmentManager manager, int containerId) {
        FragmentTransaction transaction = manager.beginTransaction().replace(containerId, fragment);
        if (addToBackStack) transaction.addToBackStack(null);
        transaction.commit();
    }
}
