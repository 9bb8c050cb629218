/*
 * Both key handlers default to false, meaning the key was not used, so a subclass overrides only
 * the keys it acts on.
 */
package launcher.page;

import androidx.fragment.app.Fragment;

/**
 * A page or screen that the Launcher hands the back and home keys to. Each returns whether it
 * used the key.
 */
public abstract class BaseFragment extends Fragment {

    public boolean onBackPressed() {
        return false;
    }

    public boolean onHomePressed() {
        return false;
    }
}
