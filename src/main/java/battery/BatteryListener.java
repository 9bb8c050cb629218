package battery;

/**
 * Marks the battery widget held in LauncherLoader.ratingListener.
 */
public interface BatteryListener {
}
