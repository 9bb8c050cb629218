package brightness;

/**
 * Marks the brightness widget held in LauncherLoader.seasonListener.
 */
public interface BrightnessListener {
}
