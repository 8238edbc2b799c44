package app.keyquiz.core.lib.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Shows a fragment in a container in place of the one there.
 */
public class FragmentLauncher {

    public static void replaceFragment(FragmentManager manager, Fragment fragment, int containerId) {
        manager.beginTransaction()
                .replace(containerId, fragment)
                .commit();
    }
}
