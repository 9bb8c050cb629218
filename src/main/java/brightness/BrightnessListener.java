package brightness;

/**
 * Marks the brightness widget held in LauncherLoader.brightnessWidget.
 */
public interface BrightnessListener {
}
