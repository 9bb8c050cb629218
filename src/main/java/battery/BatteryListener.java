package battery;

/**
 * Marks the battery widget held in LauncherLoader.batteryWidget.
 */
public interface BatteryListener {
}
