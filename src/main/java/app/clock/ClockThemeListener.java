package app.clock;

/**
 * Marks the clock widget held in LauncherLoader.pagerListener.
 */
public interface ClockThemeListener {
}
