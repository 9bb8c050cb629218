package toggles;

/**
 * Marks the quick toggles widget held in LauncherLoader.wallpaperListener.
 */
public interface ToggleListener {
}
