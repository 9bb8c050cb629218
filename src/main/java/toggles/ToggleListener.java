package toggles;

/**
 * Marks the quick toggles widget held in LauncherLoader.togglesWidget.
 */
public interface ToggleListener {
}
