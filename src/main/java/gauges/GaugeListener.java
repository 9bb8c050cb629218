package gauges;

/**
 * Marks the storage gauge held in LauncherLoader.bannerListener.
 */
public interface GaugeListener {
}
