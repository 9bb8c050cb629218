package app.clock;

/**
 * Marks the clock widget held in LauncherLoader.clockWidget.
 */
public interface ClockThemeListener {
}
